/*
 * Shows one quiz question at a time from DatabaseAccessHindiSet1 and scores the option the user
 * taps. onCreateView opens the database access object, reads one row with getQuotes and closes it
 * again. A one-element result ends the set: the shared score is reset and EnglishReviewSetActivity
 * starts. Otherwise the question and four options fill a ListView, a tap is compared with the
 * stored answer, and each correct tap raises the static counter and copies it into Globals. The
 * answer panel and the skip button both replace this fragment with a fresh instance, which repeats
 * the query.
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
 * Each instance handles one question. Apart from counter and the Globals value it feeds, every
 * field belongs to the instance and is rebuilt when the next instance is created.
 */
public class HindiSetOneFragment extends Fragment {
    private ListView mListView;
    DatabaseAccessHindiSet1 mAccessHindiSet1;
    /**
     * Answer text from the row, kept for the click listener to compare against. Matching ignores
     * letter case.
     */
    String ans;
    int id;
    /**
     * Static so the score survives each fragment replacement. Every new instance keeps adding to
     * the same total until the set ends, and that total is pushed into Globals after
     * every correct answer.
     */
    private static int counter = 0;

    /**
     * Answer panel. It is looked up only after an option is tapped, so it stays null until then,
     * and its click listener exists only once the question has been answered.
     */
    TextView mTextView;
    Button skipButton;
    Button reviewButton;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must provide list_view, display_answer, skip_button and review_button,
        // because each one is looked up by id below.
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = rootView.findViewById(R.id.list_view);
        mAccessHindiSet1 = DatabaseAccessHindiSet1.getInstance(getContext());

        // open and close bracket the single query. The list is used only after close, so
        // everything this fragment needs is taken from the list, not from the database.
        mAccessHindiSet1.open();

        List<String> mList = mAccessHindiSet1.getQuotes();

        mAccessHindiSet1.close();

        // A one-element result marks the end of the set. The score is reset for the next run
        // before the review screen opens. The buttons below are still wired for this instance
        // either way.
        if (mList.size()==1){
            counter = 0;
            Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
            startActivity(intent);
        }else {

            // For a seven-element row [id, question, four options, answer], the loop copies
            // indexes 1 to 5. List position 0 is then the question and positions 1 to 4 are the
            // options.
            List<String> list=new ArrayList<>();

            // First and last columns (id and answer) are not shown in the list
            for (int i=1;i<mList.size()-1;i++){
                list.add(mList.get(i));
            }

            // The index is fixed at 6, so this is the answer column only when the row has seven
            // elements, as in the example above.
            ans = mList.get(6);
            // parseInt throws NumberFormatException if the first column is not a decimal integer
            // string.
            id = Integer.parseInt(mList.get(0));

            // getView restyles each row. The question row gets a white background with larger
            // black text, and the four option rows get the option color with white text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);

                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    if (position==0){
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20f);
                    }
                    // The loop amounts to testing whether position is between 1 and 4 inclusive.
                    for (int i = 1; i<5; i++){
                        if (position==i){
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
                    // Only positions 1 to 4 are handled. A tap on the question row at position 0
                    // matches no case and does nothing. The four cases differ only in the position
                    // they read, so a change to one needs the same change in the others.
                    switch (position){
                        case 1 : {
                            String text1 = parentAdapter.getItemAtPosition(position).toString();

                            // The option text must equal the stored answer apart from letter case.
                            // Any other difference, including extra spaces, counts as wrong.
                            if (ans.equalsIgnoreCase(text1)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                // The panel shows a Hindi heading, the correct answer and a prompt
                                // to continue. Both branches show the same text, so only the
                                // background tells right from wrong.
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                // Disabling the list stops further item clicks, so the same
                                // question cannot add to counter twice or be re-answered.
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                // Example: after two correct answers in earlier instances counter
                                // is 2. This tap makes it 3, and Globals receives 3.
                                counter = counter+1;
                                g.setData(counter);
                            }else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);

                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            // The panel becomes the next-question control only after an answer.
                            // Replacing the fragment with a new instance runs onCreateView again,
                            // which queries the database again.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    HindiSetOneFragment oneFragment = new HindiSetOneFragment();

                                    ft1.replace(R.id.fragment_container,oneFragment);

                                    ft1.commit();
                                }
                            });
                            break;
                        }


                        // Same handling as case 1, applied to the second option.
                        case 2 : {
                            String text2 = parentAdapter.getItemAtPosition(position).toString();


                            if (ans.equalsIgnoreCase(text2)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));

                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter+1;
                                g.setData(counter);
                            }else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));

                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);

                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    HindiSetOneFragment oneFragment = new HindiSetOneFragment();

                                    ft1.replace(R.id.fragment_container,oneFragment);

                                    ft1.commit();
                                }
                            });

                            break;
                        }
                        // Same handling as case 1, applied to the third option.
                        case 3 : {
                            String text3 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(text3)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter+1;
                                g.setData(counter);

                            }else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);

                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    HindiSetOneFragment oneFragment = new HindiSetOneFragment();

                                    ft1.replace(R.id.fragment_container,oneFragment);

                                    ft1.commit();
                                }
                            });

                            break;
                        }
                        // Same handling as case 1, applied to the fourth option.
                        case 4 : {
                            String text4 = parentAdapter.getItemAtPosition(position).toString();

                            if (ans.equalsIgnoreCase(text4)){
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                                Globals g = Globals.getInstance();
                                counter = counter+1;
                                g.setData(counter);
                            }else {

                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);

                                mTextView.setText("सही उत्तर :\n" + ans + "\n\n" + "NEXT QUESTION");
                                mListView.setEnabled(false);

                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    FragmentManager fm1 = getFragmentManager();
                                    FragmentTransaction ft1 = fm1.beginTransaction();

                                    HindiSetOneFragment oneFragment = new HindiSetOneFragment();

                                    ft1.replace(R.id.fragment_container,oneFragment);

                                    ft1.commit();
                                }
                            });

                            break;
                        }
                    }
                }
            });
        }

        skipButton = rootView.findViewById(R.id.skip_button);
        reviewButton = rootView.findViewById(R.id.review_button);

        // Review can be opened at any point. Unlike the end-of-set path, this leaves counter
        // unchanged.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });

        // Skipping replaces the fragment without touching counter, so an unanswered question adds
        // nothing to the score.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();

                HindiSetOneFragment oneFragment = new HindiSetOneFragment();

                ft.replace(R.id.fragment_container,oneFragment);

                ft.commit();
            }
        });

        return rootView;
    }
}
