package io.presage.common.network.models;

/** Stand-in for the Presage/Ogury SDK: named only as a class literal. */
public class RewardItem {
}
