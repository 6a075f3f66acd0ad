/*
 * Runs one multiple-choice question per fragment instance: onCreateView reads one list of strings
 * from DatabaseAccessPunjabiSet3, shows part of it as rows (the question first, choices at rows 1
 * to 4), and checks a tapped choice against the stored answer. A correct tap raises the static
 * counter and passes it to Globals. Either way, the answer panel turns green or red, and tapping
 * it swaps in a fresh instance of this fragment for the next question. A one-entry result ends the
 * set: the counter is reset and EnglishReviewSetActivity starts. The skip button moves on without
 * scoring, and the review button opens the review screen directly.
 */
package com.mellelio.ken.lifetestic38;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PunjabiSetThreeFragment extends Fragment {

    /**
     * Answer text from index 6 of the query result; it is compared case-insensitively with the
     * tapped row's text.
     */
    String ans;
    private ListView mListView;
    Button skipButton;
    Button reviewButton;
    /**
     * Static, so the score outlives each fragment instance. Every replacement below creates a new
     * instance, and the total keeps growing across questions until the set ends.
     */
    private static int counter=0;
    /**
     * Answer panel, looked up again in each click branch; it gets its click listener only after a
     * choice is tapped, so tapping it earlier does nothing.
     */
    TextView mTextView;
    DatabaseAccessPunjabiSet3 mAccessPunjabiSet3;
    /**
     * Entry 0 of the query result parsed as an int; inside onItemClick the long id parameter hides
     * this field.
     */
    int id;

    /**
     * Only calls super; all setup is in onCreateView, so it runs again whenever the view is
     * rebuilt, including the database read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        // The fragment_english layout must contain list_view, display_answer, skip_button and
        // review_button, since all four are looked up by id and then used directly.
        View rootView = inflater.inflate(R.layout.fragment_english, container, false);

        mListView = (ListView) rootView.findViewById(R.id.list_view);
        // The access object is opened just for this one query and closed straight after, so the
        // question and answer live only in this fragment's fields from here on.
        mAccessPunjabiSet3 = DatabaseAccessPunjabiSet3.getInstance(getContext());
        mAccessPunjabiSet3.open();
        // The code below reads index 0 as a numeric id, index 6 as the answer, and the entries
        // from index 1 up to but not including the last as display rows.
        List<String> mList = mAccessPunjabiSet3.getQuotes();
        mAccessPunjabiSet3.close();
        // A size of 1 is the end-of-set signal: the score is zeroed for the next run and the
        // review screen opens. No adapter or item listener is set, but the buttons below are still
        // wired and the view is still returned.
        if(mList.size()==1)
        {
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);

        }
        else {
            List<String> list = new ArrayList<String>();
            // Leaves out the first and last entries. With eight entries, i runs from 1 to 6,
            // giving six rows: the question at row 0, choices at rows 1 to 4, and entry 6 at row
            // 5.
            for(int i=1;i<mList.size()-1;i++)
            {
                list.add(mList.get(i));
            }
            // Needs at least seven entries, or get(6) throws IndexOutOfBoundsException; a
            // non-numeric first entry makes parseInt throw NumberFormatException.
            ans=mList.get(6);
            id=Integer.parseInt(mList.get(0));

        // The anonymous subclass restyles each row as it is drawn: row 0 takes the question look
        // and rows 1 to 4 the choice colour. Rows after 4 are given no colours here.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list)
        {
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                // Set the background color for ListView items
                if (position == 0) {
                    // Set the list view item's background color
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    // Change the font color of first list view item
                    tv.setTextColor(Color.BLACK);
                    tv.setTextSize(20);
                }

                // The loop is the same as testing whether position is from 1 to 4; each match
                // applies the same colours.
                for (int i = 1; i < 5; i++) {
                    if (position == i) {
                        // Set the background color
                        view.setBackgroundColor(Color.parseColor("#7986CB"));

                        // Change the font color
                        tv.setTextColor(Color.WHITE);
                    }
                }

                // Return the changed view
                return view;
            }

        };
        mListView.setAdapter(adapter);
        // Only positions 1 to 4 have cases, so taps on the question row or on any row after 4 do
        // nothing.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                    // The four cases differ only in position: each reads the tapped row's text,
                    // colours the row and panel, scores a match, then arms the panel.
                    switch(position) {
                        case 1:
                            String selected1 = parent.getItemAtPosition(position).toString();
                            // Because equalsIgnoreCase is used, the stored answer and the choice
                            // text must match exactly apart from letter case; a stray space counts
                            // as a mismatch.
                            if (ans.equalsIgnoreCase(selected1)) {
                                // Colours the tapped row itself, however far the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                // The panel shows the correct answer for both outcomes; only its
                                // background drawable tells right from wrong.
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                // Disabling the list is meant to stop further taps from scoring
                                // the same question again.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // Count the correct answer in the shared globals
                                counter=counter+1;
                                // setData is given the running total, not an increment of one.
                                g.setData(counter);

                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);


                            }
                            // The listener is attached after the if/else, so both outcomes lead
                            // on. Replacing the container with a new instance reruns onCreateView
                            // and the query, while counter carries over because it is static.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    PunjabiSetThreeFragment threeFragment = new PunjabiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        // Same steps as case 1, for the second choice row after row 1. The cases
                        // are written in the order 1, 3, 2, 4; a switch matches by value, so the
                        // order has no effect.
                        case 3:
                            String selected3 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(selected3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // Count the correct answer in the shared globals
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    PunjabiSetThreeFragment threeFragment = new PunjabiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });
                            break;
                        // Same steps as case 1, applied to row 2.
                        case 2:
                            String selected2 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(selected2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // Count the correct answer in the shared globals
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    PunjabiSetThreeFragment threeFragment = new PunjabiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });
                            break;
                        // Same steps as case 1, applied to row 4, the last choice row.
                        case 4:
                            String selected4 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(selected4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // Count the correct answer in the shared globals
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    PunjabiSetThreeFragment threeFragment = new PunjabiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });
                            break;
                    }



            }

        });
        }
        // These buttons are wired on both paths, including the end-of-set path where the list gets
        // no adapter.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the review screen without resetting counter, unlike the end-of-set path in
                // onCreateView.
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });
        // Skipping swaps in a new instance and leaves counter unchanged, so a skipped question
        // scores nothing.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same container id as the answer panel's listener, so a skip and a
                // tapped answer load the next question the same way.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                PunjabiSetThreeFragment threeFragment = new PunjabiSetThreeFragment();
                ft.replace(R.id.fragment_container, threeFragment);
                ft.commit();

            }
        });

        return rootView;
    }

}
