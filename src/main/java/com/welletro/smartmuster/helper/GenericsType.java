package com.welletro.smartmuster.helper;

/**
 * Holds one value of any type, handed between WebServiceManager's steps.
 */
public class GenericsType<T> {
    private T value;

    public void set(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
