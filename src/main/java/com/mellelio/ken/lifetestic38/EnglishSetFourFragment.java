/*
 * Shows one multiple-choice question read from the database behind DatabaseAccessEnglishSet4,
 * checks a tapped option against the stored answer, and keeps a running tally of correct answers.
 * onCreateView reads one record, splits it into an id, display rows and an answer, then wires the
 * list, the skip button and the review button. Moving on to another question works by replacing
 * this fragment in fragment_container with a new instance, so each question gets a fresh
 * onCreateView and a fresh database read. The tally lives in a static field and is copied into the
 * Globals singleton after every correct answer; a one-element record resets it and opens the
 * review activity instead.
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

public class EnglishSetFourFragment extends Fragment {


    /**
     * Static so the count of correct answers survives this fragment being replaced by a new
     * instance for each question; instance fields start over every time.
     */
    private  static int counter = 0;
    /**
     * Obtained as a singleton in onCreateView and opened only around the getQuotes read.
     */
    DatabaseAccessEnglishSet4 mAccessEnglishSet4;
    private  ListView mListView;
    /**
     * Taken from element 6 of the fetched record and compared case-insensitively with the text of
     * the tapped row.
     */
    String ans;
    Button skipButton;
    TextView mTextView;
    Button reviewButton;
    /**
     * Parsed from element 0 of the record; inside onItemClick it is shadowed by the listener's own
     * id parameter.
     */
    int id;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public EnglishSetFourFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }




    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because onCreateView returns the view and the
        // fragment manager adds it.
        final View rootView = inflater.inflate(R.layout.fragment_english,container,false);
        mListView =(ListView) rootView.findViewById(R.id.list_view);
        mAccessEnglishSet4 = DatabaseAccessEnglishSet4.getInstance(getContext());
        // The read must sit between open and close; the returned list is still used after the
        // connection is closed.
        mAccessEnglishSet4.open();
        final List<String> mList = mAccessEnglishSet4.getQuotes();
        mAccessEnglishSet4.close();




        // A single-element result skips building the question, resets the tally and opens
        // EnglishReviewSetActivity; the skip and review buttons below are wired in either case.
        if(mList.size() == 1){
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(),EnglishReviewSetActivity.class);
            startActivity(intent);
        }
        else{
            List<String> list = new ArrayList<String>();
            // Copies every element except the first and the last into the adapter list. For an
            // eight-element record this keeps elements 1 through 6, so row 0 shows element 1 and
            // rows 1 to 4 show elements 2 to 5.
            for (int i = 1; i < mList.size()-1; i++) {

                list.add(mList.get(i));
            }
            // Element 6 is read as the answer whatever the size, so this branch needs a record of
            // at least seven elements; Integer.parseInt on element 0 throws NumberFormatException
            // if that element is not a decimal integer.
            ans = mList.get(6);
            id = Integer.parseInt(mList.get(0));

            // Overrides getView only to style rows: row 0 is shown as the question with black 20sp
            // text, and rows 1 to 4 get the option background with white text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,list){
                @Override
                public View getView(int position,View convertView, ViewGroup parent) {
                    View view = super.getView(position,convertView,parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Styling is set on every call because ListView hands back recycled row views
                    // through convertView.
                    if (position ==0 ){
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20.0f);
                    }
                    // The loop amounts to checking that position is between 1 and 4 inclusive;
                    // rows 5 and above get no styling here.
                    for (int i = 1;i<5;i++)
                    {
                        if (position == i ){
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
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only rows 1 to 4 act as answer choices; taps on row 0 or on any later row
                    // match no case and do nothing. All four cases run the same steps on their own
                    // row.
                    switch (position){
                        case 1 :
                            // getItemAtPosition returns the adapter's string, so the comparison
                            // uses exactly the text shown in the row.
                            String text1 = parent.getItemAtPosition(position).toString();
                            // The comparison ignores case, so a tapped "paris" would match a
                            // stored "Paris".
                            if (ans.equalsIgnoreCase(text1)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                // Disabling the list allows one answer per question; it stays
                                // disabled until the fragment is replaced.
                                mListView.setEnabled(false);
                                Globals g =Globals.getInstance();
                                // The static tally is raised first and the new value is then
                                // handed to Globals, so code outside this fragment can read the
                                // score.
                                counter++;
                                g.setData(counter);
                            }
                            else{
                                // A wrong answer shows the same answer text on the text_view_red
                                // background and leaves the tally unchanged.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }
                            // The answer box only becomes the way to the next question after an
                            // answer, because its listener is attached here inside the click
                            // handler.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Replaces this fragment with a new instance, which runs
                                    // onCreateView again and reads a record from the database;
                                    // commit schedules the replacement on the main thread rather
                                    // than running it at once.
                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();


                                    EnglishSetFourFragment fourFragment = new EnglishSetFourFragment();

                                    ft1.replace(R.id.fragment_container,fourFragment);

                                    ft1.commit();
                                }
                            });
                            break;
                        case 2:
                            String text2 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text2)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g =Globals.getInstance();
                                counter++;
                                g.setData(counter);
                            }
                            else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();


                                    EnglishSetFourFragment fourFragment = new EnglishSetFourFragment();

                                    ft1.replace(R.id.fragment_container,fourFragment);

                                    ft1.commit();
                                }
                            });
                            break;
                        case 3:
                            String text3 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text3)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g =Globals.getInstance();
                                counter++;
                                g.setData(counter);
                            }
                            else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();


                                    EnglishSetFourFragment fourFragment = new EnglishSetFourFragment();

                                    ft1.replace(R.id.fragment_container,fourFragment);

                                    ft1.commit();
                                }
                            });
                            break;
                        case 4 :
                            String text4 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text4)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g =Globals.getInstance();
                                counter++;
                                g.setData(counter);
                            }
                            else{
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ANSWER IS :\n"+ ans + "\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }


                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();

                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    EnglishSetFourFragment fourFragment = new EnglishSetFourFragment();

                                    ft1.replace(R.id.fragment_container,fourFragment);

                                    ft1.commit();
                                }
                            });
                            break;
                    }

                }
            });

        }

        skipButton  =(Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);



        // Opens the review activity without resetting the tally, unlike the single-element path
        // above.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(),EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });


        // Skipping replaces the fragment without touching the tally, so a skipped question counts
        // as neither right nor wrong.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();

                FragmentTransaction ft = fm.beginTransaction();

                EnglishSetFourFragment setFourFragment = new EnglishSetFourFragment();

                ft.replace(R.id.fragment_container,setFourFragment);

                ft.commit();
            }
        });










        return rootView;
    }



}
