package com.draratix.android;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Calls one of the library's suspend functions from Java and blocks until it completes. */
public interface Await {
	Object call(Continuation<Object> continuation);

	@SuppressWarnings("unchecked")
	static Object await(Await call) throws InterruptedException {
		return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> call.call((Continuation<Object>) continuation));
	}
}
