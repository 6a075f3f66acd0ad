/*
 * Shows one multiple-choice question at a time from DatabaseAccessHindiSet3 and scores taps on its
 * options. Each view creation opens the database, reads one list through getQuotes and closes it
 * again. A one-entry list ends the set and opens EnglishReviewSetActivity. Otherwise the question
 * and four options fill a ListView. A tap compares the chosen option with the stored answer,
 * colours the row and the answer banner, and on a match raises a static counter that is mirrored
 * into Globals. Tapping the banner or the skip button replaces this fragment with a fresh
 * instance, which repeats the whole cycle.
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

public class HindiSetThreeFragment extends Fragment{
    private ListView mListView;
    /**
     * Answer banner (display_answer), looked up only after an option is tapped and null until
     * then.
     */
    TextView mTextView;
    /**
     * Text of entry 6 of the quote list, compared without regard to case against the tapped row's
     * text.
     */
    String ans;
    Button skipButton;
    Button reviewButton;
    DatabaseAccessHindiSet3 mAccessHindiSet3;
    /**
     * Static, so the count of correct answers carries over from one instance to the next when the
     * fragment replaces itself. It is reset when the set ends.
     */
    private static int counter=0;
    /**
     * Parsed from entry 0; inside onItemClick the long parameter of the same name hides this
     * field.
     */
    int id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // to the container itself.
        final View rootView = inflater.inflate(
                R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mAccessHindiSet3 = DatabaseAccessHindiSet3.getInstance(getContext());
        // getQuotes runs between open and close, so the connection is released before any view
        // setup.
        mAccessHindiSet3.open();
        List<String> mList = mAccessHindiSet3.getQuotes();
        mAccessHindiSet3.close();
        // A single-entry list is the end-of-set signal: the score resets for the next round and
        // the review screen opens. The skip and review buttons below are still wired and the view
        // is returned with no adapter set.
        if(mList.size()==1)
        {
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }
        else {
            // Entry 0 is the question id; the last entry is not shown in the list
            List<String> list = new ArrayList<String>();
            // For a seven-entry list, i runs from 1 to 5, giving five rows: the question at row 0
            // and options at rows 1 to 4, while entries 0 and 6 stay out of the list.
            for (int i = 1; i < mList.size() - 1; i++) {
                list .add(mList.get(i));
            }
            // The fixed index needs at least seven entries; with exactly seven it is also the last
            // entry, the one the loop above leaves out.
            ans = mList.get(6);
            // parseInt throws NumberFormatException if entry 0 is not a plain integer.
            id = Integer.parseInt(mList.get(0));
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // super.getView may hand back a recycled convertView, so every styled position
                    // sets its colours explicitly and no row keeps another row's look.
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);
                    // Row 0 is the question, rows 1 to 4 are the options
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }


                    // Works as a range check on positions 1 to 4; a row past 4 would keep the
                    // plain adapter style.
                    for (int i = 1; i < 5; ++i) {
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
                public void onItemClick(AdapterView<?> parentAdapter, View v, int position, long id) {
                    // Position 0, the question row, matches no case, so tapping it does nothing.
                    // Cases 1 to 4 run the same steps for the tapped option.
                    switch (position) {
                        case 1:
                            String text1 = parentAdapter.getItemAtPosition(position).toString();
                            // The match is by text rather than by row, so any option whose text
                            // equals ans, ignoring case, counts as correct.
                            if (ans.equalsIgnoreCase(text1)) {
                                v.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                // Disabling the list stops a second tap from scoring the same
                                // question again.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // counter is static, so this adds to the total carried across
                                // instances. Globals receives the new value only on a correct
                                // answer.
                                counter = counter + 1;
                                g.setData(counter);

                            } else {
                                v.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            // The banner becomes the next-question control only after an answer.
                            // The fresh HindiSetThreeFragment it creates calls getQuotes again in
                            // its own onCreateView.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment threeFragment = new HindiSetThreeFragment();
                                    // replace removes this fragment from fragment_container,
                                    // taking its view and listeners with it. commit schedules the
                                    // change rather than running it at once.
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        // Same steps as case 1, applied to the second option.
                        case 2:
                            String text2 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text2)) {
                                v.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {
                                v.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment threeFragment = new HindiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        // Same steps as case 1, applied to the third option.
                        case 3:
                            String text3 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text3)) {
                                v.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {
                                v.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment threeFragment = new HindiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        // Same steps as case 1, applied to the fourth option.
                        case 4:
                            String text4 = parentAdapter.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text4)) {
                                v.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {
                                v.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment threeFragment = new HindiSetThreeFragment();
                                    ft1.replace(R.id.fragment_container, threeFragment);
                                    ft1.commit();
                                }
                            });

                            break;

                    }
                }
            });
        }
        // Both buttons are wired on either path, including the end-of-set path where the list
        // stays empty.
        skipButton=(Button) rootView.findViewById(R.id.skip_button);
        reviewButton=(Button) rootView.findViewById(R.id.review_button);
        // Opens the review screen without resetting counter, unlike the end-of-set path above.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });
        // Skip replaces the fragment the same way the banner does but leaves counter unchanged, so
        // a skipped question adds nothing to the score.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment threeFragment = new HindiSetThreeFragment();
                ft.replace(R.id.fragment_container, threeFragment);
                ft.commit();
            }
        });
        return rootView;

    }
}
