/*
 * Serializable holder for one question, its answer and a type string.
 */
package com.evnenex.iot.fit.ui.models;

import java.io.Serializable;

public class FaqVm implements Serializable {
    public String question;//问题
    public String answer;//答案
    public String type;//类型
}
