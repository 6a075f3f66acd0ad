/*
 * Runs one multiple-choice question per fragment instance. onCreateView pulls a row of strings
 * from the DatabaseAccessPunjabiSet4 singleton, shows a header and four options in a ListView, and
 * checks a tapped option against the stored answer. A correct tap adds one to the static counter
 * and passes it to the Globals instance; either way the list is locked and the answer panel shows
 * the correct text. Tapping that panel or the skip button replaces this fragment with a fresh
 * instance in R.id.fragment_container, which runs the query again. A one-entry result resets the
 * counter and opens EnglishReviewSetActivity.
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
 * The instance fields are filled in by onCreateView and its click handlers for the question on
 * screen; only the static counter carries from one question to the next.
 */
public class PunjabiSetFourFragment extends Fragment{
    /**
     * Static, so the tally of correct answers survives each replacement of this fragment by a new
     * instance and lasts until the set ends.
     */
    private static int counter = 0;
    private ListView mListView;
    /**
     * Correct answer text for the current question, compared with the tapped option ignoring case;
     * it is set only when the query returns more than one entry.
     */
    String ans;
    /**
     * Numeric form of entry 0 of the query result; inside onItemClick the long parameter of the
     * same name hides this field.
     */
    int id;
    /**
     * Answer panel, looked up on the first option tap; it gets its click listener only after an
     * answer has been shown.
     */
    TextView mTextView;
    Button skipButton;
    Button reviewButton;
    /**
     * Singleton data access, opened only around the getQuotes call in onCreateView.
     */
    DatabaseAccessPunjabiSet4 mAccessPunjabiSet4;
    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * each next question is also created through it.
     */
    public PunjabiSetFourFragment() {
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout has to provide list_view, display_answer, skip_button and review_button,
        // since the lookups below cast those ids directly.
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        // Get a reference to the ListView
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mAccessPunjabiSet4 = DatabaseAccessPunjabiSet4.getInstance(getContext());
        // Open and close bracket only the query; the returned list is used afterwards while the
        // database is closed.
        mAccessPunjabiSet4.open();
        List<String> mList = mAccessPunjabiSet4.getQuotes();
        mAccessPunjabiSet4.close();
        // A single-entry result ends the set: the tally is reset to zero before review opens, and
        // the code still goes on to wire the two buttons and return the view, leaving the list
        // without an adapter.
        if (mList.size()==1){
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(),
                    EnglishReviewSetActivity.class);
            startActivity(intent);
        } else {
            // This branch needs at least seven entries, since ans is read from index 6 and a
            // shorter list makes that get throw IndexOutOfBoundsException.
            List<String> list = new ArrayList<>();
            // Drops entry 0 and the last entry. With an eight-entry result, for example, entries 1
            // to 6 become positions 0 to 5, so entry 1 is the header and entries 2 to 5 are the
            // options at positions 1 to 4.
            for (int i=1;i<mList.size()-1;i++){
                list.add(mList.get(i));
            }
            // Entry 0 holds the question id, entry 6 the correct answer
            ans=mList.get(6);
            // Throws NumberFormatException if entry 0 is not a decimal integer.
            id=Integer.parseInt(mList.get(0));
            // Styles rows by position on top of the default simple_list_item_1 rendering: position
            // 0 as a larger black-on-white header, positions 1 to 4 as white text on indigo, and
            // later positions get no styling here.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView)view.findViewById(android.R.id.text1);
                    if (position == 0) {
                        //Set the background color of the header
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        //Set the text color
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }
                    // Only the i equal to position matches, so the loop acts as a range check for
                    // positions 1 to 4.
                    for (int i=1;i<5;i++){
                        if (position == i) {
                            //Set the background color of the answer options
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            //Set the text color
                            tv.setTextColor(Color.WHITE);
                        }

                    }
                    return view;
                }
            };
            mListView.setAdapter(adapter);


            // Only positions 1 to 4 are handled; taps on the header or any later row fall through
            // the switch with no effect.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                    switch (position) {


                        case 1:
                            // Compares the tapped row's text, not its position, with ans, so an
                            // option counts as correct only when its letters match the answer,
                            // case ignored.
                            String text1 = parent.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(text1)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                // Disabling the list blocks a second tap, so one question can add
                                // to the counter at most once in this instance.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // The running tally lives in the static field, and the new value
                                // is handed to the Globals instance after each correct answer.
                                counter = counter + 1;
                                g.setData(counter);

                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);

                            }


                            // Set only after the answer is shown; tapping the panel swaps in a new
                            // instance, whose onCreateView queries again for the next question
                            // while the static counter keeps its value.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment fourFragment = new PunjabiSetFourFragment();
                                    // commit schedules the replacement on the fragment manager
                                    // rather than running it at once.
                                    ft1.replace(R.id.fragment_container, fourFragment);
                                    ft1.commit();

                                }
                            });




                            break;


                        // Positions 2 to 4 repeat the position 1 handling line for line, so a
                        // change to one case has to be made in all four.
                        case 2:
                            String text2 = parent.getItemAtPosition(position).toString();


                            if (ans.equalsIgnoreCase(text2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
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
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment fourFragment = new PunjabiSetFourFragment();
                                    ft1.replace(R.id.fragment_container, fourFragment);
                                    ft1.commit();

                                }
                            });


                            break;

                        case 3:
                            String text3 = parent.getItemAtPosition(position).toString();


                            if (ans.equalsIgnoreCase(text3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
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
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment fourFragment = new PunjabiSetFourFragment();
                                    ft1.replace(R.id.fragment_container, fourFragment);
                                    ft1.commit();

                                }
                            });


                            break;

                        case 4:

                            String text4 = parent.getItemAtPosition(position).toString();


                            if (ans.equalsIgnoreCase(text4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n" + ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter = counter + 1;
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
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    Fragment fourFragment = new PunjabiSetFourFragment();
                                    ft1.replace(R.id.fragment_container, fourFragment);
                                    ft1.commit();

                                }
                            });
                            break;

                    }
                }
            });
        }
        // Both buttons are wired on either path, including after the review activity has been
        // started.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);
        // Opens review without resetting the counter, unlike the end-of-set path above.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity().getApplicationContext(),
                        EnglishReviewSetActivity.class);

                startActivity(intent);
            }
        });

        // Moves to a fresh instance without answering, so the counter is left unchanged.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fourFragment = new PunjabiSetFourFragment();
                ft.replace(R.id.fragment_container, fourFragment);
                ft.commit();
            }
        });
        return rootView;
    }






}
