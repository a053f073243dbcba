/*
 * Serializable model with no fields, so its instances carry no data.
 */
package com.welletro.smartmuster.models;

import java.io.Serializable;

public class Iris implements Serializable {
}
