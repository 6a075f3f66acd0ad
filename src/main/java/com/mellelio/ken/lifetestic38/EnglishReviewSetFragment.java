/*
 * Inflates fragment_review_set and shows the integer from Globals.getInstance().getData() in the
 * marks_obtained text view, reading it once each time the view is created. It also wires the
 * catalog_page button to start CatalogActivity.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class EnglishReviewSetFragment extends Fragment {

    TextView mTextView;

    Button mButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_review_set, container, false);
        mTextView = (TextView) view.findViewById(R.id.marks_obtained);
        Globals g = Globals.getInstance();
        int data = g.getData();
        // String.valueOf is needed because setText with a bare int would treat it as a string
        // resource id, so a score of 42 would not print as 42.
        mTextView.setText(String.valueOf(data));

        mButton = (Button) view.findViewById(R.id.catalog_page);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No intent flags are set, so this starts CatalogActivity with an explicit intent
                // that carries no extras.
                Intent intent = new Intent(getActivity().getApplicationContext(), CatalogActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }



}
