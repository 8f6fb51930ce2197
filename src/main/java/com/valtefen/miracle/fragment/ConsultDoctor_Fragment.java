package com.valtefen.miracle.fragment;

import android.support.v4.app.Fragment;

/**
 * A screen of doctor booking, which is not part of this code; the calendar's back goes here.
 */
public class ConsultDoctor_Fragment extends Fragment {
}
