package com.intellij.ide.remote.session;

/**
 * The subscription state a check reads; its members are reached reflectively.
 */
public class SubscriptionState {
}
