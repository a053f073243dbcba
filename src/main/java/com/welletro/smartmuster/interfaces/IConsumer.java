/*
 * Single-method callback that receives one Boolean value from its caller.
 */
package com.welletro.smartmuster.interfaces;

public interface IConsumer {
    void accept(Boolean args);
}
