/*
 * Empty Serializable class; the discount reply uses the separate nested
 * GetPatientDiscountResponse.PatientDiscount instead.
 */
package com.valtefen.miracle.Payment;

import java.io.Serializable;

public class PatientDiscount implements Serializable {

    }
