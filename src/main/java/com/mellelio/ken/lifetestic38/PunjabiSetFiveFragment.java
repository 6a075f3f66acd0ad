/*
 * Shows one multiple-choice question read through DatabaseAccessPunjabiSet5, checks the tapped
 * option against the stored answer and lets the user move on. onCreateView reads one row, fills a
 * ListView with the question and its options, and sets a click handler that colours the tapped
 * row, shows the answer in a text view and locks the list. Tapping the shown answer or the skip
 * button swaps in a new instance of this fragment, which reads from the database again; a
 * one-entry result sends the user to EnglishReviewSetActivity instead. A static counter shared by
 * all instances counts correct picks and is passed to the Globals singleton.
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
 * Each instance handles one question; moving on means committing a new instance, not rebinding
 * this one.
 */
public class PunjabiSetFiveFragment extends Fragment {

    private ListView mListView;
    TextView mTextView;
    Button skipButton, reviewButton;
    /**
     * Static so the count survives the fragment replacements that move the quiz forward. It goes
     * up only on a case-insensitive match and is reset to zero only when the database returns a
     * single entry.
     */
    private static int counter =0;
    DatabaseAccessPunjabiSet5 mAccessPunjabiSet5;
    int id;
    /**
     * Expected answer text, read from entry 6 of the row and compared with the tapped option in
     * each click case.
     */
    String ans;

    public PunjabiSetFiveFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);

        mListView = (ListView) rootView.findViewById(R.id.list_view);
        // getInstance, open, getQuotes and close run in that order, so the database stays open
        // only while the row is read; the returned list is used after close.
        mAccessPunjabiSet5 = DatabaseAccessPunjabiSet5.getInstance(getContext());
        mAccessPunjabiSet5.open();
        List<String> mList = mAccessPunjabiSet5.getQuotes();
        mAccessPunjabiSet5.close();

        // A single-entry result ends the set: the count resets for the next run and the review
        // screen starts. The method still goes on to set up the buttons and return the view.
        if(mList.size()==1){
            counter = 0;

            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }
        else {

            List<String> list = new ArrayList<>();
            // Copies entries 1 through size minus 2, dropping the first and last. With seven
            // entries this gives five rows: the question at position 0 and four options at
            // positions 1 to 4, while entry 6, the answer, is not shown.
            for (int k = 1; k < mList.size() - 1; k++) {
                list.add(mList.get(k));
            }
            // index 0 holds the question id, index 6 the correct answer
            ans = mList.get(6);
            // Integer.parseInt throws NumberFormatException if entry 0 is not a plain integer, so
            // this branch needs a numeric first entry as well as at least seven entries for
            // get(6).
            id = Integer.parseInt(mList.get(0));

            // ArrayAdapter is subclassed only to restyle rows; the text itself comes from
            // super.getView, which binds each string to android.R.id.text1.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {



                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Position 0 holds the question, so it gets a plain background and larger text
                    // to set it apart from the options.
                    if (position == 0) {
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);

                    }

                    // Positions 1 to 4, the options, share one background and white text; any
                    // position past 4 gets no extra styling here.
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


            // Handles a tap on the list. Only positions 1 to 4 have cases, so tapping the question
            // row at position 0 does nothing.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {
                        case 1:

                            String text1 = adapterView.getItemAtPosition(i).toString();


                            // equalsIgnoreCase makes the check case-insensitive, so an option that
                            // differs from ans only in letter case counts as correct.
                            if (ans.equalsIgnoreCase(text1)) {
                                // Marks the tapped row as a match, and display_answer gets the
                                // green drawable to match.
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                // Disabling the list blocks a second pick, so one question can
                                // raise the counter at most once.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // The static counter goes up before it is copied into Globals, so
                                // Globals gets the running total across questions.
                                counter++;
                                g.setData(counter);




                            } else {

                                // On a mismatch the counter stays unchanged; the correct answer is
                                // still shown, with the red drawable.
                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            // The shown answer also acts as the next-question control: tapping it
                            // replaces this fragment in fragment_container with a new instance,
                            // whose onCreateView reads from the database again. It is set after
                            // either branch, so it works whatever the pick.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    PunjabiSetFiveFragment fiveFragment = new PunjabiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();

                                }
                            });

                            break;

                        // Cases 2 to 4 repeat case 1 for their own position, so a change to the
                        // checking or styling must be made in all four.
                        case 2:
                            String text2 = adapterView.getItemAtPosition(i).toString();


                            if (ans.equalsIgnoreCase(text2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;
                                g.setData(counter);




                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));


                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    PunjabiSetFiveFragment fiveFragment = new PunjabiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();

                                }
                            });

                            break;

                        case 3:

                            String text3 = adapterView.getItemAtPosition(i).toString();


                            if (ans.equalsIgnoreCase(text3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;
                                g.setData(counter);




                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));


                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    PunjabiSetFiveFragment fiveFragment = new PunjabiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();

                                }
                            });


                            break;

                        case 4:

                            String text4 = adapterView.getItemAtPosition(i).toString();


                            if (ans.equalsIgnoreCase(text4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter++;
                                g.setData(counter);




                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));


                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :" + "\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();
                                    PunjabiSetFiveFragment fiveFragment = new PunjabiSetFiveFragment();
                                    ft1.replace(R.id.fragment_container, fiveFragment);
                                    ft1.commit();

                                }
                            });


                            break;
                    }


                }

            });

        }


        skipButton = (Button) rootView.findViewById(R.id.skip_button);

        reviewButton = (Button) rootView.findViewById(R.id.review_button);
        // Opens EnglishReviewSetActivity at any time, the same screen the single-entry case opens.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);

            }
        });



        // Moves on without answering: a new instance replaces this one and counter is not touched,
        // so a skipped question adds nothing to the count.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                PunjabiSetFiveFragment fiveFragment = new PunjabiSetFiveFragment();
                ft.replace(R.id.fragment_container, fiveFragment);
                ft.commit();

            }
        });

        // The inflated view is returned in both branches, including the single-entry case where
        // only the buttons are set up.
        return rootView;


    }



}
