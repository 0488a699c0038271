/*
 * Wraps one integer answer code; CharQuiz reads codes 1 through 4.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

final public class AnswerCode {
    public AnswerCode(int code) {
        this.code = code;
    }

    public final int code;
}
