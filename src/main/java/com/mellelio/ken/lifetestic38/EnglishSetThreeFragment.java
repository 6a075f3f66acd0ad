/*
 * Runs one multiple-choice question per fragment instance. onCreateView reads a row of strings
 * from the set-three database, shows the question and four options in a ListView, and scores a tap
 * by comparing the option text with the stored answer. A correct tap adds one to the static
 * counter and pushes the total to Globals. Any scored tap colours the row, reveals the answer box
 * and disables the list. Tapping the answer box or the skip button replaces this fragment with a
 * fresh one, whose onCreateView queries the database again; a one-element result ends the set,
 * resetting the counter and opening the review screen.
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
 * Each instance shows exactly one question; moving on always creates a new instance instead of
 * reloading this one.
 */
public class EnglishSetThreeFragment extends Fragment {

    /**
     * Static, so the correct-answer count outlives each fragment instance that replaces the last
     * one. It is reset when the set ends. Every increment is pushed to Globals.
     */
    private static int counter = 0;

    /**
     * Singleton helper fetched in onCreateView; it is opened just before getQuotes and closed
     * straight after.
     */
    DatabaseAccessEnglishSet3 mAccessEnglishSet3;

    private ListView mListView;
    /**
     * Answer box, looked up again on each scored tap; it only gets its click listener once an
     * option has been tapped.
     */
    TextView mTextView;
    Button skipButton;
    Button reviewButton;

    /**
     * Expected answer, compared case-insensitively with the tapped option's text, so "Paris"
     * matches "paris".
     */
    String ans;

    /**
     * Element 0 of the row parsed as an int; a non-numeric value makes parseInt throw
     * NumberFormatException and onCreateView fail.
     */
    int id;

    /**
     * Nothing is restored here or saved in onSaveInstanceState; the only state kept across
     * instances is the static counter.
     */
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
        // Inflate the layout for this fragment

        View rootView = inflater.inflate( R.layout.fragment_english, container,false );

        mListView = (ListView) rootView.findViewById(R.id.list_view);

        mAccessEnglishSet3 = DatabaseAccessEnglishSet3.getInstance(getContext());

        // The query runs between open and close; mList is only read after the connection is
        // closed.
        mAccessEnglishSet3.open();
                List<String> mList = mAccessEnglishSet3.getQuotes();
        mAccessEnglishSet3.close();


        // A single-element result marks the end of the set, and its one element is never read.
        // Execution still continues past this if, so the skip and review buttons are wired even
        // after the review activity has been started.
        if (mList.size() == 1) {
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }else {

            List<String> list = new ArrayList<>();
            // The first element and the last are never shown, so list position p holds element
            // p+1.
            for (int i = 1; i < mList.size() - 1; i++) {
                list.add(mList.get(i));

            }

            // Needs at least seven elements, otherwise get throws IndexOutOfBoundsException.
            ans = mList.get( 6 );

            id = Integer.parseInt(mList.get(0));

            // Overrides getView to style rows by position: the question row and the four option
            // rows; other positions keep the layout's default look.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {


                @Override
                // The used item in the ListView is a TextView.
                public View getView(int position, View convertView, ViewGroup parent) {

                    // Using the super method to get a TextView from your layout.
                    View view = super.getView(position, convertView, parent);

                    // Casting view to a TextView as I know it will be a TextView.
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Position 0 holds element 1, the question: white background, black text at
                    // 20sp.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }

                    // Equivalent to the range test 1 <= position <= 4: these four rows are the
                    // options, drawn indigo with white text.
                    for (int i = 1; i < 5; i++) {
                        if (position == i) {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            tv.setTextColor(Color.WHITE);
                        }
                    }


                    // Returning the modified view by the adapter.
                    return view;
                }
            };

            // Specifying the ArrayAdapter to be used by the ListView.
            mListView.setAdapter( adapter );
            // Click handling mirrors the styling: only positions 1 to 4 are scored.
            mListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 (the question) and any position above 4 match no case, so tapping
                    // them does nothing and the list stays enabled.
                    switch (position) {

                        case 1:

                            // The row's string is mList element position+1, the same text the row
                            // displays.
                            String text1 = parent.getItemAtPosition( position ).toString();

                            if (ans.equalsIgnoreCase( text1 )) {

                                // Colours the tapped row itself, however far the list is scrolled.
                                view.setBackgroundColor( Color.parseColor( "#4CAF50" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_green );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                // Disabling the list stops a second tap from scoring the same
                                // question again.
                                mListView.setEnabled( false );

                                Globals g = Globals.getInstance();

                                // Only a correct first tap reaches here, so counter equals the
                                // number of right answers since the last reset; e.g. three right
                                // answers then one wrong leaves it at 3.
                                counter = counter + 1;

                                // Passes the running total, not the increment.
                                g.setData( counter );


                            } else {
                                view.setBackgroundColor( Color.parseColor( "#F44336" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_red );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );


                            }
                            // Attached only after the answer is shown, so the box starts the next
                            // question only once the current one has been answered.
                            mTextView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    // The new instance rebuilds its view from a fresh getQuotes
                                    // call; counter carries over because it is static.
                                    EnglishSetThreeFragment textFragment = new EnglishSetThreeFragment();

                                    // There is no addToBackStack call, so Back does not return to
                                    // the question just answered.
                                    ft1.replace( R.id.fragment_container, textFragment );

                                    ft1.commit();
                                }
                            } );
                            break;

                        // Cases 2 to 4 repeat case 1 for the other option rows; a change to
                        // colours, text or scoring has to be made in all four.
                        case 2:
                            String text2 = parent.getItemAtPosition( position ).toString();

                            if (ans.equalsIgnoreCase( text2 )) {

                                view.setBackgroundColor( Color.parseColor( "#4CAF50" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_green );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );

                                Globals g = Globals.getInstance();

                                counter = counter + 1;

                                g.setData( counter );

                            } else {
                                view.setBackgroundColor( Color.parseColor( "#F44336" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_red );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );


                            }
                            mTextView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    EnglishSetThreeFragment textFragment = new EnglishSetThreeFragment();

                                    ft1.replace( R.id.fragment_container, textFragment );

                                    ft1.commit();
                                }
                            } );
                            break;
                        case 3:
                            String text3 = parent.getItemAtPosition( position ).toString();

                            if (ans.equalsIgnoreCase( text3 )) {

                                view.setBackgroundColor( Color.parseColor( "#4CAF50" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_green );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );

                                Globals g = Globals.getInstance();

                                counter = counter + 1;

                                g.setData( counter );

                            } else {
                                view.setBackgroundColor( Color.parseColor( "#F44336" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_red );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );


                            }
                            mTextView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    EnglishSetThreeFragment textFragment = new EnglishSetThreeFragment();

                                    ft1.replace( R.id.fragment_container, textFragment );

                                    ft1.commit();
                                }
                            } );
                            break;

                        // Position 4 is the last row the adapter styles as an option, so it is
                        // also the last one scored.
                        case 4:
                            String text4 = parent.getItemAtPosition( position ).toString();

                            if (ans.equalsIgnoreCase( text4 )) {

                                view.setBackgroundColor( Color.parseColor( "#4CAF50" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_green );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );

                                Globals g = Globals.getInstance();

                                counter = counter + 1;

                                g.setData( counter );


                            } else {
                                view.setBackgroundColor( Color.parseColor( "#F44336" ) );
                                mTextView = (TextView) rootView.findViewById( R.id.display_answer );
                                mTextView.setBackgroundResource( R.drawable.text_view_red );
                                mTextView.setText( "ANSWER IS :" + "\n" + ans + "\n\n" + "NEXT QUESTION" );
                                mListView.setEnabled( false );

                            }
                            mTextView.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    EnglishSetThreeFragment textFragment = new EnglishSetThreeFragment();

                                    ft1.replace( R.id.fragment_container, textFragment );

                                    ft1.commit();
                                }
                            } );
                            break;


                    }
                }
            } );
        }

            // Both buttons are looked up and wired on every path, including the end-of-set path.
            skipButton = (Button) rootView.findViewById( R.id.skip_button );
        reviewButton = (Button) rootView.findViewById( R.id.review_button );

        // Opens the review screen without resetting counter, unlike the end-of-set path.
        reviewButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent( getActivity().getApplicationContext(), EnglishReviewSetActivity.class );
                startActivity( intent );
            }
        } );

        // Moves to the next question the same way as tapping the answer box, but without scoring,
        // so counter is unchanged.
        skipButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();

                EnglishSetThreeFragment setThreeFragment = new EnglishSetThreeFragment();

                ft.replace( R.id.fragment_container, setThreeFragment );

                ft.commit();
            }
        } );

        // The view is returned on both paths, including after the end-of-set branch has started
        // the review activity.
        return rootView;


    }
}
