package compat;

/** A compat object that wraps a platform accessibility info object. */
public interface InfoWrapper {
}
