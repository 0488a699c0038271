package com.health.aimanager.iwenyan.modules.poem.services;

import java.util.List;

/**
 * The shipped error-prone characters once ErrorCharLoader has read them; null before that.
 */
public abstract class ErrorCharBank {
    public static List get() {
        return ErrorCharLoader.cache;
    }
}
