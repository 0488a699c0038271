/*
 * Serializable pairing of one ErrorChar with the ReviewState recorded for it.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.io.Serializable;

final public class ItemAnswer implements Serializable {
    public ItemAnswer(ErrorChar item, ReviewState state) {
        this.item = item;
        this.state = state;
    }

    final public ErrorChar item;
    final public ReviewState state;
}
