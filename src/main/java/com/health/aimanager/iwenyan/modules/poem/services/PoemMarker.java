/*
 * Declares an empty interface that has no methods of its own.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

public interface PoemMarker {
}
