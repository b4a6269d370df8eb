package com.evnenex.iot.fit.myapp.utils;

/** Held by the old live workout, which calls none of its members. */
public class LinearRegressionHelper {
}
