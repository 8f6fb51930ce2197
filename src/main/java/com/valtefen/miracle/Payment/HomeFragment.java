package com.valtefen.miracle.Payment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.miracle.R;

public class HomeFragment extends Fragment {
    View view;
    Button btn_pay;
    TextView txt_treams;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        btn_pay = (Button) view.findViewById(R.id.btn_paynow);
        txt_treams = (TextView) view.findViewById(R.id.txt_treams);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        txt_treams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page in whatever app handles the link. If no such app is
                // installed, startActivity throws ActivityNotFoundException.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic.example/content/terms-and-conditions"));
                startActivity(browserIntent);
            }
        });
        return view;
    }
}
