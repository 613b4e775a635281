/*
 * Contract for a deferred billing request: runStoreOperation calls execute once connected, or
 * onFailure otherwise.
 */
package com.store;

interface StoreOperation {
	void onFailure();
	void execute();
}
