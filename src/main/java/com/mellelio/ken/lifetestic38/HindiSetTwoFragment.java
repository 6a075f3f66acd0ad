/*
 * Runs one multiple-choice question per fragment instance. onCreateView reads a row of strings
 * from DatabaseAccessHindiSet2, shows a header row and four choices in a ListView, and checks a
 * tapped choice against the stored answer. A correct tap increments the static counter and passes
 * it to Globals, so the score carries across the fresh HindiSetTwoFragment that each answer-box or
 * skip tap puts into R.id.fragment_container. The database is opened, read and closed before any
 * view is set up. When the read returns a single element, the counter is reset and
 * EnglishReviewSetActivity is started instead.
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

public class HindiSetTwoFragment extends Fragment {

    private ListView mListView;
    Button skipButton;
    Button reviewButton;
    TextView mTextView;
    /**
     * Static, so the score survives each replacement with a new instance; it is zeroed only in the
     * single-element branch of onCreateView.
     */
    private static int counter = 0;
    DatabaseAccessHindiSet2 mAccessHindiSet2;
    /**
     * Expected answer text, compared case-insensitively with the tapped row's string.
     */
    String ans;
    int id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment_english layout supplies list_view, display_answer, skip_button and
        // review_button, all looked up below.
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);

        mAccessHindiSet2 = DatabaseAccessHindiSet2.getInstance(getContext());
        // open and close bracket the single getQuotes call, so nothing later in this method
        // touches the database; only the returned list is used afterwards.
        mAccessHindiSet2.open();
        List<String> mList = mAccessHindiSet2.getQuotes();
        mAccessHindiSet2.close();

        // A one-element result is treated as the end of the set: the score is reset and the review
        // activity launched. The list gets no adapter in this case, though the buttons below are
        // still wired.
        if(mList.size() == 1){
            counter = 0;

            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }

        else
        {

            List<String> list = new ArrayList<>();

            // Copies every element except the first and last. For a seven-element row, indices 1
            // to 5 go into the list, so position 0 is the header row and positions 1 to 4 are the
            // choices.
            for(int i = 1; i< mList.size() -1; i++) {

                list.add( mList.get(i));

            } ans = mList.get(6);

            // The answer is taken from fixed index 6 just above, and the first element is parsed
            // as an integer, which throws NumberFormatException if it is not numeric.
            id = Integer.parseInt(mList.get(0));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {

                    // super.getView fills text1 with the row's string; the colours are then set
                    // again on every call, because the row view may be a recycled one.
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Row 0 is styled as a white header with larger black text.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }

                    // The loop matches positions 1 through 4 and gives those choice rows an indigo
                    // background with white text.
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

                    // Position 0 is ignored, so only the four choice rows are scored; cases 1 to 4
                    // repeat the same steps for their own position.
                    switch (position) {

                        case 0:

                            break;


                        //ans1
                        case 1:

                            // Reads the row's string back from the adapter so it can be compared
                            // with ans, ignoring case.
                            String s1 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(s1)) {

                                // Colours the tapped row itself, however far the list is scrolled.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                // display_answer is looked up on each tap, switched to the green
                                // drawable, and shows the correct answer with a prompt to
                                // continue.
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                // Disabling the list stops further row taps, so one question can
                                // add to the counter at most once.
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                // Only a correct tap increments the count; the new total is then
                                // handed to Globals through setData.
                                counter = counter + 1;
                                g.setData(counter);
                            }

                            else {

                                // A wrong tap colours the row red and still reveals the correct
                                // answer, leaving counter unchanged.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            // This next-question listener is attached only after a choice has been
                            // tapped. It swaps in a new instance, whose onCreateView reads from
                            // the database again.
                            mTextView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetTwoFragment twoFragment = new HindiSetTwoFragment();
                                    ft1.replace(R.id.fragment_container, twoFragment);
                                    ft1.commit();

                                }
                            });

                            break;


                        //ans2
                        case 2:

                            // Same compare-and-colour steps as case 1, applied to the second
                            // choice.
                            String s2 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(s2)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetTwoFragment twoFragment = new HindiSetTwoFragment();
                                    ft1.replace(R.id.fragment_container, twoFragment);
                                    ft1.commit();

                                }
                            });

                            break;


                        //ans3
                        case 3:

                            // Same steps for the third choice; a correct match here also raises
                            // counter by one.
                            String s3 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(s3)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetTwoFragment twoFragment = new HindiSetTwoFragment();
                                    ft1.replace(R.id.fragment_container, twoFragment);
                                    ft1.commit();

                                }
                            });

                            break;


                        // ans 4
                        case 4:

                            // Same steps for the fourth and last choice row.
                            String s4 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(s4)) {

                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter + 1;
                                g.setData(counter);

                            } else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("सही उत्तर :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    HindiSetTwoFragment twoFragment = new HindiSetTwoFragment();
                                    ft1.replace(R.id.fragment_container, twoFragment);
                                    ft1.commit();

                                }
                            });

                            break;
                    }
                }
            });
        }

        // Both buttons are wired in either branch, so they still respond after the single-element
        // redirect.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);
        reviewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the review activity without resetting counter, unlike the single-element
                // branch.
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Skipping replaces the fragment with a fresh instance without scoring, so counter
                // keeps its current value.
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                HindiSetTwoFragment twoFragment = new HindiSetTwoFragment();
                ft.replace(R.id.fragment_container, twoFragment);
                ft.commit();
            }
        });

        return rootView;
    }
}
