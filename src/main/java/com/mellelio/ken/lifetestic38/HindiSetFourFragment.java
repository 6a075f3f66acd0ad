/*
 * Runs one question of a multiple-choice quiz for each fragment instance. onCreateView reads one
 * row of strings from DatabaseAccessHindiSet4, shows the question and its options in a ListView,
 * and keeps the expected answer in ans. Tapping an option compares it with ans, marks the result,
 * locks the list and, on a match, raises the static counter and passes it to Globals. Moving on,
 * through the answer box or the skip button, replaces this fragment with a fresh instance, which
 * queries the database again. A one-entry result instead resets counter and opens
 * EnglishReviewSetActivity.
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
 * Each instance keeps its own question state in the fields below, while counter is shared by all
 * instances.
 */
public class HindiSetFourFragment extends Fragment {

    private ListView mListView;
    /**
     * The answer box found through R.id.display_answer; after a pick it also works as the control
     * that loads the next question.
     */
    TextView mTextView;
    DatabaseAccessHindiSet4 mAccessHindiSet4;
    /**
     * Expected answer, read from index 6 of the query result and compared without regard to case
     * against the tapped option.
     */
    String ans;
    Button skipButton, reviewButton;
    int id;

    /**
     * Static, so it outlives the fragment instances that replace each other. It counts correct
     * answers across questions until the set ends. Each correct pick raises it by one before
     * it is passed to Globals.
     */
    private static int counter=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);

        mListView = (ListView) rootView.findViewById(R.id.list_view);

        // Reads the whole row and closes the connection before any view work; the list is used
        // after close, so nothing below touches the database.
        mAccessHindiSet4 = DatabaseAccessHindiSet4.getInstance(getContext());
        mAccessHindiSet4.open();

        List<String> mList = mAccessHindiSet4.getQuotes();

        mAccessHindiSet4.close();

        // A one-entry result takes this branch. Counter goes back to zero so the next pass through
        // the set starts from nothing, and the review activity is started. The adapter and item
        // listener are not set in this case, but the skip and review buttons below are still
        // wired.
        if(mList.size() ==1){
            counter = 0;

            Intent intent = new Intent(getActivity().getApplicationContext(),
                    EnglishReviewSetActivity.class);

            // starting new activity
            startActivity(intent);

        }

        else {
            List<String> list = new ArrayList<String>();

            // Copies indexes 1 to size-2, leaving out the first and last entries. With seven
            // entries, indexes 1 to 5 become list rows 0 to 4, the question and four options,
            // while indexes 0 and 6 stay off screen.
            for (int i = 1; i < mList.size() - 1; i++) {
                list.add(mList.get(i));

            }

            // Needs at least seven entries, otherwise get throws; index 6 is used as the answer
            // whatever the list length.
            ans = mList.get(6);
            // The first entry must parse as an int, or parseInt throws NumberFormatException.
            id = Integer.parseInt(mList.get(0));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, list) {
            // Styles each row by its position: row 0, the question, gets black text at size 20,
            // and rows 1 to 4 get the option colors; any other row keeps the default look of
            // simple_list_item_1.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(android.R.id.text1);

                /////////// Setting the first Textview only
                if (position == 0) {
                    // Set the background color
                    view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv.setTextColor(Color.BLACK);
                    tv.setTextSize(20);

                }

                // Has the same effect as one check for a position from 1 to 4.
                for (int i = 1; i < 5; i++) {
                    if (position == i) {
                        // Set the background color
                        view.setBackgroundColor(Color.parseColor("#7986CB"));
                        tv.setTextColor(Color.WHITE);
                    }

                }

                return view;
            }

        };


        // Set only in the else branch, so a one-entry result leaves the list empty.
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // selected item
                switch (position) {
                    // Cases 1 to 4 run the same steps for whichever option row was tapped;
                    // position 0 is the question row and falls through to default.
                    case 1:

                        String result = parent.getItemAtPosition(position).toString();


                        // The comparison ignores case, so "abc" and "ABC" count as a match.
                        if (ans.equalsIgnoreCase(result)) {
                            view.setBackgroundColor(Color.parseColor("#4CAF50"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            // The tapped row and the answer box both get the matching style, and
                            // the box shows ans followed by a next-question prompt.
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");

                            // Disabling the list stops a second pick on the same question, so
                            // counter rises at most once for each fragment instance.
                            mListView.setEnabled(false);




                            Globals g = Globals.getInstance();
                            // Pre-increment: with counter at 2 it becomes 3, and Globals receives
                            // 3.
                            g.setData(++counter);





                        }


                        else {
                            // A wrong pick still shows the right answer in the box, but with the
                            // red drawable, and counter stays as it was.
                            view.setBackgroundColor(Color.parseColor("#F44336"));

                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);

                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");

                            mListView.setEnabled(false);


                        }




                        // Set after either branch, so the answer box moves on whether the pick was
                        // right or wrong; mTextView is assigned in both branches, so it is not
                        // null here.
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1 = getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                // A new instance runs onCreateView again and fetches the next row;
                                // counter carries over because it is static.
                                HindiSetFourFragment fourFragment = new HindiSetFourFragment();
                                ft1.replace(R.id.fragment_container,fourFragment);
                                ft1.commit();

                            }
                        });

                        break;


                    // Same steps as case 1, for the second option row.
                    case 2:
                        String result1 = parent.getItemAtPosition(position).toString();


                        if (ans.equalsIgnoreCase(result1)) {
                            view.setBackgroundColor(Color.parseColor("#4CAF50"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");
                            mListView.setEnabled(false);


                            Globals g = Globals.getInstance();
                            g.setData(++counter);


                        }


                        else {
                            view.setBackgroundColor(Color.parseColor("#F44336"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");
                            mListView.setEnabled(false);


                        }

                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1 = getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                HindiSetFourFragment fourFragment = new HindiSetFourFragment();
                                ft1.replace(R.id.fragment_container,fourFragment);
                                ft1.commit();

                            }
                        });


                        break;


                    // Same steps as case 1, for the third option row.
                    case 3:
                        String result2 = parent.getItemAtPosition(position).toString();


                        if (ans.equalsIgnoreCase(result2)) {
                            view.setBackgroundColor(Color.parseColor("#4CAF50"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");
                            mListView.setEnabled(false);


                            Globals g = Globals.getInstance();
                            g.setData(++counter);


                        }


                        else {
                            view.setBackgroundColor(Color.parseColor("#F44336"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");

                            mListView.setEnabled(false);


                        }


                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1 = getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                HindiSetFourFragment fourFragment = new HindiSetFourFragment();
                                ft1.replace(R.id.fragment_container,fourFragment);
                                ft1.commit();

                            }
                        });

                        break;


                    // Same steps as case 1, for the fourth option row.
                    case 4:
                        String result3 = parent.getItemAtPosition(position).toString();


                        if (ans.equalsIgnoreCase(result3)) {
                            view.setBackgroundColor(Color.parseColor("#4CAF50"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_green);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");
                            mListView.setEnabled(false);


                            Globals g = Globals.getInstance();
                            g.setData(++counter);



                        }


                        else {
                            view.setBackgroundColor(Color.parseColor("#F44336"));
                            mTextView = (TextView)rootView.findViewById(R.id.display_answer);
                            mTextView.setBackgroundResource(R.drawable.text_view_red);
                            mTextView.setText("सही उत्तर :\n"+ans+"\n"+"\n"+"NEXT QUESTION");
                            mListView.setEnabled(false);


                        }


                        mTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FragmentManager fm1 = getFragmentManager();
                                FragmentTransaction ft1 = fm1.beginTransaction();
                                HindiSetFourFragment fourFragment = new HindiSetFourFragment();
                                ft1.replace(R.id.fragment_container,fourFragment);
                                ft1.commit();

                            }
                        });

                        break;
                    // Taps on the question row end up here and do nothing, and the list stays
                    // enabled.
                    default:
                        break;


                }

            }
        });
        }

        // Both buttons are wired on every path, including the one-entry branch.
        skipButton = (Button)rootView.findViewById(R.id.skip_button);
        reviewButton = (Button)rootView.findViewById(R.id.review_button);

        // Opens the review activity without resetting counter, unlike the one-entry branch above.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(getActivity().getApplicationContext(),
                        EnglishReviewSetActivity.class);

                // starting new activity
                startActivity(intent);


            }
        });

        // Moves on without scoring or locking the list: counter is unchanged, and a new instance
        // loads the next row.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                HindiSetFourFragment fourFragment = new HindiSetFourFragment();
                ft.replace(R.id.fragment_container,fourFragment);
                ft.commit();
            }
        });


        return rootView;

    }
}
