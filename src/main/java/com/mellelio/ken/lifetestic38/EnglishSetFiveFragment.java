/*
 * Runs one multiple-choice question of an English quiz set. onCreateView reads a row of strings
 * from DatabaseAccessEnglishSet5, shows the question and four options in a ListView, and scores
 * the first option tapped. A correct tap raises the static counter and copies it into the Globals
 * singleton. Tapping the answer box or the skip button replaces this fragment in
 * fragment_container with a new EnglishSetFiveFragment, which reads the database again. When the
 * query returns a single-entry list, the counter is reset and EnglishReviewSetActivity is started
 * instead.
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

public class EnglishSetFiveFragment extends Fragment {
    TextView mTextView;
    /**
     * Correct answer text for the current question, kept as a field so the item-click listener can
     * compare each tap against it.
     */
    String ans;
    DatabaseAccessEnglishSet5 mAccessEnglishSet5;
    int id;
    Button skipButton;
    Button reviewButton;

    private ListView mListView;

    public EnglishSetFiveFragment() {
        // Required empty public constructor
    }

    /**
     * Static, so the count of correct answers survives each "next question", which always swaps in
     * a new instance of this fragment. It is reset when the set ends.
     */
    private static int counter=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        // The database is open only for the getQuotes call, and all later steps work on the
        // returned list.
        mAccessEnglishSet5 = DatabaseAccessEnglishSet5.getInstance(getContext());
        mAccessEnglishSet5.open();
        List<String> mList = mAccessEnglishSet5.getQuotes();
        mAccessEnglishSet5.close();

        // A one-entry list marks the end of the set. The counter is reset so the next pass through
        // the set starts at zero, and the review screen is launched. Execution then falls through
        // to the button wiring below, so both buttons still work on this view.
        if(mList.size() == 1){                                                  //CHECK FOR QUESTIONS
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }else {
            List<String> list = new ArrayList<>();
            // Copies every entry except the first and last into the visible list. For a
            // seven-entry row (id, question, four options, answer), indices 1 to 5 become list
            // positions 0 to 4: the question at 0 and the options at 1 to 4.
            for (int i = 1; i < mList.size()-1; i++) {
                list.add(mList.get(i));
            }
            // The answer comes from fixed index 6. With a seven-entry row that is the last entry,
            // which the loop above leaves out, so the answer never shows as a row of its own.
            ans = mList.get(6);
            // Integer.parseInt throws NumberFormatException if the first entry is not a decimal
            // integer, which aborts onCreateView before the list is filled.
            id = Integer.parseInt(mList.get(0));
            // Subclasses ArrayAdapter only to restyle rows. The text each row shows still comes
            // from the list built above.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Position 0 holds the question, drawn on white with larger black text so it
                    // reads as a heading rather than a choice.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }
                    // Positions 1 to 4 are the options and get the purple-blue background with
                    // white text. ListView reuses row views, so setting both colours for every
                    // position from 0 to 4 keeps a reused view from keeping another row's colours.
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
            // A tap on position 0, the question, matches no case and is ignored. Positions 1 to 4
            // run the same scoring steps, differing only in which row is read.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
                    switch (position) {
                        case 1: {
                            String text1 = parentAdapter.getItemAtPosition(position).toString();
                            // The match ignores case, so a tapped option "Paris" counts as correct
                            // against a stored answer "paris".
                            if (ans.equalsIgnoreCase(text1)) {
                                // Colours the tapped row itself, however far the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                // display_answer is looked up only after a tap and then reused as
                                // both the result box and the next-question control.
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                // Disabling the list stops further item clicks, so each fragment
                                // instance scores one answer and the counter rises at most once
                                // per question.
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                // Pre-increment stores the updated score. With counter at 2, a
                                // correct tap makes it 3 and passes 3 to setData.
                                g.setData(++counter);

                            } else {
                                // A wrong tap turns the row red and shows the correct answer in a
                                // red box, leaving the counter unchanged.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            // The next-question listener is attached only after a tap has been
                            // scored. It replaces this fragment with a new instance, whose
                            // onCreateView calls getQuotes again while the static counter carries
                            // over.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    EnglishSetFiveFragment fiveFragment = new EnglishSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        }

                        case 2: {
                            String text2 = parentAdapter.getItemAtPosition(position).toString();
                            // Same scoring as the first option, applied to the second.
                            if (ans.equalsIgnoreCase(text2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                g.setData(++counter);

                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    EnglishSetFiveFragment fiveFragment = new EnglishSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        }

                        case 3: {
                            String text3 = parentAdapter.getItemAtPosition(position).toString();
                            // Same scoring as the first option, applied to the third.
                            if (ans.equalsIgnoreCase(text3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                g.setData(++counter);

                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    EnglishSetFiveFragment fiveFragment = new EnglishSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        }

                        case 4: {
                            String text4 = parentAdapter.getItemAtPosition(position).toString();
                            // Same scoring as the first option, applied to the fourth and last
                            // option row.
                            if (ans.equalsIgnoreCase(text4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                g.setData(++counter);

                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    EnglishSetFiveFragment fiveFragment = new EnglishSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();
                                }
                            });

                            break;
                        }

                    }
                }
            });
        }

        // Both buttons are looked up and wired on every run, including the end-of-set branch that
        // starts the review activity.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);

        // Review can be opened at any time and does not reset the counter. Only the one-entry
        // branch above resets it.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });

        // Skipping swaps in a new instance just like the next-question tap but scores nothing, so
        // the counter keeps its value and the skipped question earns no point.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                EnglishSetFiveFragment setFiveFragment = new EnglishSetFiveFragment();
                ft.replace(R.id.fragment_container,setFiveFragment);
                ft.commit();
            }
        });

        // The same view is returned in both branches. In the end-of-set branch its list never
        // receives an adapter.
        return rootView;
    }


}
