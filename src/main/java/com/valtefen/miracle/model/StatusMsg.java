/*
 * Holds a status and a message that only subclasses or this package can read.
 */
package com.valtefen.miracle.model;

import java.io.Serializable;

public class StatusMsg implements Serializable {
    protected String Status;
    protected String Msg;
}
