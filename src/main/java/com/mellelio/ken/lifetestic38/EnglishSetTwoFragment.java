/*
 * Runs one multiple-choice question screen: it reads a row of strings from
 * DatabaseAccessEnglishSet2 and shows the question and four choices in a ListView. A tap on a
 * choice compares its text with the stored answer, colours the row and the answer box green or
 * red, and locks the list. On a correct pick it also raises a static counter and passes it to the
 * Globals singleton. Tapping the answer box or the skip button swaps in a new instance of this
 * fragment in fragment_container, which runs the query again. When the query returns a single
 * entry, the counter is reset and EnglishReviewSetActivity starts instead.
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

public class EnglishSetTwoFragment extends Fragment {
    /**
     * Answer text for the current question, read from index 6 of the query result and compared,
     * ignoring case, with the tapped choice.
     */
    String ans;
    private ListView mListView;
    Button skipButton;
    Button reviewButton;
    TextView mTextView;
    /**
     * Static, so the score survives each replace with a new instance of this fragment; it rises
     * once per correct pick and is reset to 0 only when the query returns a single entry.
     */
    private static int counter=0;
    DatabaseAccessEnglishSet2 mAccessEnglishSet2;
    /**
     * Parsed from the first entry of the query result; inside the click listener the onItemClick
     * parameter of the same name hides it.
     */
    int id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        // The database is open only around the single getQuotes call; everything after this uses
        // the returned list.
        mAccessEnglishSet2 = DatabaseAccessEnglishSet2.getInstance(getContext());
        mAccessEnglishSet2.open();
        List<String> mList = mAccessEnglishSet2.getQuotes();
        mAccessEnglishSet2.close();
        // A one-entry result takes the review path: the counter is cleared before the review
        // activity starts, so a later round begins at zero. The buttons below are still wired in
        // this branch, but the list gets no adapter.
        if (mList.size()==1) {
            counter = 0;
            Intent i= new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(i);
        } else {
            // Entries 1 through size-2 are shown, leaving out the first entry (the number parsed
            // into id) and the last. With seven entries, indices 1 to 5 become list positions 0 to
            // 4: the question and four choices.
            final List<String> list = new ArrayList<>();
            for (int i = 1 ; i < mList.size()-1 ; i++) {
                list.add(mList.get(i));
            }
            // The index is fixed at 6; with seven entries this is the last one, the entry the loop
            // above kept off screen.
            ans = mList.get(6);
            // Integer.parseInt throws NumberFormatException if the first entry is not a whole
            // number.
            id = Integer.parseInt(mList.get(0));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, list){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);
                    // Position 0 holds the question: white background, black text and a larger
                    // size set it apart from the choices.
                    if(position==0)
                    {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }

                    // The loop matches the test 1 <= position <= 4, so every choice row gets an
                    // indigo background and white text.
                    for(int i=1;i<5;i++){
                        if(position==i) {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            tv.setTextColor(Color.WHITE);
                        }

                    }
                    return view;
                }
            };

            mListView.setAdapter(adapter);

            // Taps act only on positions 1 to 4; a tap on the question row at position 0 matches
            // no case and does nothing.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view,
                                        final int position, final long id) {

                switch (position) {
                    case 1: {
                        final String text1 = parent.getItemAtPosition(position).toString();
                        // The row's displayed text is compared with ans ignoring case, so "Paris"
                        // and "paris" both count as correct.
                        if (ans.equalsIgnoreCase(text1)) {
                            view.setBackgroundColor(Color
                                    .parseColor("#4CAF50"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            // Disabling the list stops further taps, so one question can add at
                            // most one to the counter.
                            mListView.setEnabled(false);
                            Globals g = Globals.getInstance();
                            // The static counter is raised first and then handed to Globals, so
                            // the value passed is the new total, for example 3 after the third
                            // correct pick.
                            counter++;
                            g.setData(counter);
                        } else {
                            view.setBackgroundColor(Color.parseColor
                                    ("#F44336"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                        }
                        // For either outcome the answer box becomes the next-question control; it
                        // is wired only after a choice is made, so tapping it before that does
                        // nothing here.
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1=getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                Fragment twoFragment = new EnglishSetTwoFragment();
                                // replace removes this fragment and adds a new instance, whose
                                // onCreateView runs the query again; the static counter carries
                                // over unchanged.
                                ft1.replace(R.id.fragment_container, twoFragment);
                                ft1.commit();
                            }
                        });
                    }
                    break;
                    // Same handling as position 1, applied to the second choice.
                    case 2: {
                        final String text2 = parent.getItemAtPosition(position).toString();
                        if (ans.equalsIgnoreCase(text2)) {
                            view.setBackgroundColor(Color
                                    .parseColor("#4CAF50"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                            Globals g = Globals.getInstance();
                            counter++;
                            g.setData(counter);
                        } else {
                            view.setBackgroundColor(Color.parseColor
                                    ("#F44336"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                        }
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1=getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                Fragment twoFragment = new EnglishSetTwoFragment();
                                ft1.replace(R.id.fragment_container, twoFragment);
                                ft1.commit();
                            }
                        });
                        break;
                    }
                    // Same handling as position 1, applied to the third choice.
                    case 3: {
                        final String text3 = parent.getItemAtPosition(position).toString();
                        if (ans.equalsIgnoreCase(text3)) {
                            view.setBackgroundColor(Color
                                    .parseColor("#4CAF50"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                            Globals g = Globals.getInstance();
                            counter++;
                            g.setData(counter);
                        } else {
                            view.setBackgroundColor(Color.parseColor
                                    ("#F44336"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                        }
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1=getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                Fragment twoFragment = new EnglishSetTwoFragment();
                                ft1.replace(R.id.fragment_container, twoFragment);
                                ft1.commit();
                            }
                        });
                        break;
                    }
                    // Same handling as position 1, applied to the fourth choice.
                    case 4: {
                        final String text4 = parent.getItemAtPosition(position).toString();
                        if (ans.equalsIgnoreCase(text4)) {
                            view.setBackgroundColor(Color
                                    .parseColor("#4CAF50"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                            Globals g = Globals.getInstance();
                            counter++;
                            g.setData(counter);
                        } else {
                            view.setBackgroundColor(Color.parseColor
                                    ("#F44336"));
                            mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("ANSWER IS :\n"+ans+"\n\nNEXT QUESTION");
                            mListView.setEnabled(false);
                        }
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1=getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                Fragment twoFragment = new EnglishSetTwoFragment();
                                ft1.replace(R.id.fragment_container, twoFragment);
                                ft1.commit();
                            }
                        });
                        break;
                    }

                }

                }

            });

    }
    // Both buttons are looked up and wired in either branch, after the list setup.
    skipButton= (Button)  rootView.findViewById(R.id.skip_button);
    reviewButton= (Button)  rootView.findViewById(R.id.review_button);
        // Review opens EnglishReviewSetActivity straight away and leaves the counter as it is.
        reviewButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i= new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(i);
        }
    });
    //When click skip button.........
        skipButton.setOnClickListener(new View.OnClickListener() {
        // Skipping loads a new instance the same way the answer box does, but never touches the
        // counter, so a skipped question scores nothing.
        @Override
        public void onClick(View view) {
            FragmentManager fm=getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment setTwoFragment = new EnglishSetTwoFragment();
            ft.replace(R.id.fragment_container, setTwoFragment);
            ft.commit();
        }
    });


    // The view is returned in both branches, including the review path where the list has no
    // adapter.
    return rootView;
}
}
