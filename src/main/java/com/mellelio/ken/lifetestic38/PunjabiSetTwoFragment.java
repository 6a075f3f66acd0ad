/*
 * Shows one multiple-choice question from the second Punjabi set and scores the user's answer.
 * onCreateView reads one row of strings through DatabaseAccessPunjabiSet2, puts the question and
 * its options in a ListView, and keeps the expected answer and the row id in fields. A tap on an
 * option compares it with the answer and colours it green or red. A match also adds to the static
 * counter and pushes the total into Globals. Tapping the answer banner, or the skip button,
 * replaces this fragment with a fresh instance, which repeats the read. When the read yields a
 * single string, the counter is reset and the review activity starts.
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

/**
 * Each question gets its own instance, because moving on always builds a new fragment rather than
 * refreshing this one, so per-question state lives in instance fields and only the static score
 * carries across questions.
 */
public class PunjabiSetTwoFragment extends Fragment {
    /**
     * Static, so the score is shared by every instance and keeps growing as each question replaces
     * the last. It is reset when the set ends.
     */
    private static int counter = 0;

    private ListView mListView;
    DatabaseAccessPunjabiSet2 mAccessPunjabiSet2;
    Button skipButton;
    Button reviewButton;
    /**
     * Answer banner, looked up only after an option is tapped; its click listener is what advances
     * to the next question.
     */
    TextView mTextView;
    /**
     * Expected answer text, taken from index 6 of the row and compared case-insensitively with the
     * tapped option.
     */
    String ans;
    /**
     * Row id parsed from the first string of the row; inside onItemClick the name id refers to the
     * listener's long parameter instead of this field.
     */
    int id;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        // open comes before getQuotes and close follows straight after, so the database is held
        // open only for this one read.
        mAccessPunjabiSet2 = DatabaseAccessPunjabiSet2.getInstance(getContext());
        mAccessPunjabiSet2.open();
        List<String> mList = mAccessPunjabiSet2.getQuotes();
        mAccessPunjabiSet2.close();
        // A one-element result is treated as the end of the set: the score goes back to zero
        // before the review screen opens, so a later run starts from nothing.
        if (mList.size() == 1) {
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        } else {
            // Copies every string except the first and the last, so a seven-string row gives five
            // list rows, with index 1 of the row at position 0 and indices 2 to 5 at positions 1
            // to 4.
            List<String> list = new ArrayList<>();
            for (int i = 1; i < mList.size() - 1; i++) {
                list.add(mList.get(i));
            }
            ans = mList.get(6);
            // Integer.parseInt throws NumberFormatException if the first string is not a plain
            // integer.
            id = Integer.parseInt(mList.get(0));
            // Anonymous adapter that restyles each row after the default layout has built it, so
            // the question row and the option rows look different.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);
                    // Position 0 gets a white background with larger black text; it has no case in
                    // the click switch below, so it behaves as a header rather than a choice.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }
                    // The loop amounts to a check that the position is from 1 to 4; those rows get
                    // the indigo background with white text.
                    for (int i = 1; i < 5; i++) {
                        if (position == i) {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            tv.setTextColor(Color.WHITE);

                        }
                    }

                    return view;
                }
            };
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {

                    // Position 0 falls through every case, so tapping the question row does
                    // nothing. Cases 1 to 4 each run the same steps for their own row.
                    switch (position) {
                        case 1:
                            String text1 = parentAdapter.getItemAtPosition(position).toString();
                            // equalsIgnoreCase means an option that differs from ans only in
                            // letter case still counts as correct, for example "Yes" against
                            // "yes".
                            if (ans.equalsIgnoreCase(text1)) {
                                // Colours the tapped row itself, however far the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                // The banner is looked up here, before the setOnClickListener call
                                // below, which would otherwise act on a null field on the first
                                // tap.
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                // Disabling the list right after scoring stops a second tap from
                                // adding to the counter again for the same question.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // Worked example: with counter at 2, a correct tap raises it to 3
                                // and Globals is given 3; the total shared through Globals always
                                // matches counter.
                                counter += 1;
                                g.setData(counter);

                            } else {
                                // A wrong tap turns the row red and leaves the score unchanged,
                                // but the banner still shows the correct answer so the user sees
                                // it.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            // Tapping the banner advances. The replace discards this fragment and
                            // its fields, runs onCreateView again on a new instance with a fresh
                            // database read, and only the static counter survives.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v){
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetTwoFragment mFragment = new PunjabiSetTwoFragment();
                                    ft.replace(R.id.fragment_container, mFragment);
                                    ft.commit();
                                }
                            });
                            break;
                        // Same flow as case 1 for the second option row.
                        case 2:
                            String text2 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter += 1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v){
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetTwoFragment mFragment = new PunjabiSetTwoFragment();
                                    ft.replace(R.id.fragment_container, mFragment);
                                    ft.commit();
                                }
                            });
                            break;
                        // Same flow as case 1 for the third option row.
                        case 3:
                            String text3 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter += 1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v){
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetTwoFragment mFragment = new PunjabiSetTwoFragment();
                                    ft.replace(R.id.fragment_container, mFragment);
                                    ft.commit();
                                }
                            });
                            break;
                        // Same flow as case 1 for the fourth and last option row.
                        case 4:
                            String text4 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter += 1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v){
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetTwoFragment mFragment = new PunjabiSetTwoFragment();
                                    ft.replace(R.id.fragment_container, mFragment);
                                    ft.commit();
                                }
                            });
                            break;
                    }

                }
            });
        }
        // These buttons are wired after the if-else, so they work on both the question screen and
        // the end-of-set path.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);

        // Opens the review screen at any time but, unlike the end-of-set branch, leaves counter as
        // it is, so returning keeps the running score.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);

            }
        });
        // Skip performs the same fragment replacement as the banner tap but scores nothing and
        // shows no answer.
        skipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                PunjabiSetTwoFragment mFragment = new PunjabiSetTwoFragment();
                ft.replace(R.id.fragment_container, mFragment);
                ft.commit();
            }
        });
        // On the end-of-set path this view is returned with no adapter on its list.
        return rootView;
    }


}
