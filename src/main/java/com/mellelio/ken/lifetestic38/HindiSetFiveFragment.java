/*
 * Shows one multiple-choice question read from a database helper, scores the option the user taps,
 * and moves on by replacing itself with a fresh instance of the same fragment. onCreateView reads
 * one list of strings. Entry 0 is parsed as an id, the middle entries become the question row and
 * option rows, and entry 6 is the answer compared against a tapped option. A one-element list ends
 * the set: the static score is reset and the review activity starts. A right answer raises the
 * static counter shared by every instance and copies it into the Globals singleton. The answer
 * panel, the skip button and the review button lead to the next instance or to the review screen.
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
 * {@link Fragment} subclass.
 */
public class HindiSetFiveFragment extends Fragment {

    private ListView mListView;
    /**
     * Static, so the score outlives each replacement by a new instance and keeps adding up across
     * questions. It is reset when the set ends.
     */
    private static int counter = 0;
    /**
     * Correct answer text taken from entry 6 of the fetched list; each tapped option is compared
     * with it ignoring case.
     */
    String ans;
    /**
     * Answer panel, looked up only inside the click handler, so it stays null until an option at
     * positions 1 to 4 is tapped.
     */
    TextView mTextView;
    int id;
    Button reviewButton,skipButton;


    /**
     * Helper is opened only around the single getQuotes call; the list it returns stays in memory,
     * so later handlers never touch the database.
     */
    DatabaseAccessHindiSet5 mAccessHindiSet5;

    public HindiSetFiveFragment() {
        // Required empty public constructor
    }
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every view lookup below, including the ones inside listeners, goes through this
        // rootView, which the listeners capture.
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = rootView.findViewById(R.id.list_view);
        mAccessHindiSet5 = DatabaseAccessHindiSet5.getInstance(getContext());
        mAccessHindiSet5.open();
        // Whatever this list holds decides both branches below: its size picks end-of-set or
        // question, and its fixed indexes feed the id, rows and answer.
        List<String> mList = mAccessHindiSet5.getQuotes();
        mAccessHindiSet5.close();

        // A list of exactly one entry is treated as the end of the set; the review buttons are
        // still wired below, because that code runs after either branch.
        if(mList.size()==1)
        {
            // Cleared before leaving so a later run of the set starts scoring from zero; the value
            // already passed to Globals is left as it was.
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }
        else {
            // Declared final so the anonymous adapter can capture it.
            final List<String> list = new ArrayList<String>();

            // Copies entries 1 through size-2, dropping entry 0 and the last entry; with 8 entries
            // the list holds entries 1 to 6 at positions 0 to 5.
            for (int i = 1; i < mList.size() - 1; i++) {
                list.add(mList.get(i));
            }


            // Needs at least 7 entries or get throws IndexOutOfBoundsException; parseInt below
            // throws NumberFormatException if entry 0 is not an integer.
            ans = mList.get(6);
            id = Integer.parseInt(mList.get(0));


            // Adapter that styles rows by position; the question row and the option rows get
            // different colors.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    View view = super.getView(position, convertView, parent);

                    TextView tv = (TextView) view.findViewById(android.R.id.text1);
                    // Position 0 is the question row: white background, black text, text size 20.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }

                    // Same as testing position 1 to 4 directly; these four option rows get the
                    // indigo background and white text, and any later position keeps the default
                    // look.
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
            // Click handling reads ans and mListView, so it relies on the else branch having set
            // them first.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentAdapter, View view, final int position, long id) {

                    String text;


                    // Only positions 1 to 4 are options; a tap on the question row or on any later
                    // row matches no case and does nothing.
                    switch (position) {
                        case 1:
                            text = parentAdapter.getItemAtPosition(position).toString();
                            // Case-insensitive match, so an option that differs from the answer
                            // only in letter case still counts as correct.
                            if (ans.equalsIgnoreCase(text)) {
                                // The tapped row turns green and the panel under the list shows
                                // the correct answer on a green drawable.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                // Disabling the list blocks further taps, so one question can add
                                // at most one point.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // The counter is static, so the score carries across replaced
                                // instances: after three right answers in a row it is 3, and
                                // Globals holds 3.
                                counter++;

                                g.setData(counter);
                            } else {

                                // A wrong tap turns the row red and still shows the correct
                                // answer, on a red drawable; the counter is left unchanged.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            // The panel only becomes a next button after an answer; tapping it
                            // swaps a new instance into fragment_container, and that instance runs
                            // the database read again.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetFiveFragment fiveFragment = new HindiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;

                        // Cases 2, 3 and 4 repeat case 1 line for line and differ only in the
                        // position matched, so a change to the scoring or styling must be made in
                        // all four.
                        case 2:
                            text = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;

                                g.setData(counter);
                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetFiveFragment fiveFragment = new HindiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;

                        case 3:
                            text = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;

                                g.setData(counter);
                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetFiveFragment fiveFragment = new HindiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;

                        case 4:
                            text = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;

                                g.setData(counter);
                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetFiveFragment fiveFragment = new HindiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                    }

                }

            });
        }

        // Both buttons are wired on either branch, including the end-of-set branch that has
        // already started the review activity.
        skipButton = rootView.findViewById(R.id.skip_button);
        reviewButton = rootView.findViewById(R.id.review_button);

        // Opens the review activity without resetting the counter, unlike the end-of-set path, so
        // the score carries on if the user comes back.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });

        // Skipping replaces the fragment without scoring or disabling anything, so the counter
        // stays as it is and the skipped question earns no point.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                HindiSetFiveFragment fiveFragment = new HindiSetFiveFragment();
                ft.replace(R.id.fragment_container, fiveFragment);
                ft.commit();

            }
        });

        return rootView;
    }

}
