/*
 * Immutable holder for one quiz round: a count, the choice list, a cursor and a limit, all fixed
 * at construction.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.ArrayList;
import java.util.List;

final public class PoemRound {
    public PoemRound(int count, ArrayList choices, int cursor, int limit) {
        this.count = count;
        this.choices = choices;
        this.cursor = cursor;
        this.limit = limit;
    }

    final public int count;
    final public List choices;
    final public int cursor;
    final public int limit;
}
