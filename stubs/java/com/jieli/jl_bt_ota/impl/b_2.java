package com.jieli.jl_bt_ota.impl;

import callbacks.DataCallback;

/**
 * Stand-in for the vendor OTA SDK's callback of a yes/no command result, which is not in the tree:
 * the SDK's own code subclasses it; here it is only the type the project's BooleanCommandHandler takes.
 */
public abstract class b_2 implements DataCallback<Boolean> {
}
