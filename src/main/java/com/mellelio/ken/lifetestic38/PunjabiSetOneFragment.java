/*
 * Shows one multiple-choice question read from a database-backed set and checks the user's pick
 * against the stored answer. Each view creation opens the DatabaseAccessPunjabiSet1 singleton,
 * reads one list from getQuotes and closes it again. A one-element result ends the set: the static
 * score is reset and EnglishReviewSetActivity opens. Otherwise the list becomes a question row
 * plus four option rows, and a click on an option marks it, shows the answer panel, locks the list
 * and, when right, raises the score and hands it to Globals. Tapping the panel or the skip button
 * swaps in a fresh instance of this fragment, which reads from getQuotes again.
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

public class PunjabiSetOneFragment extends Fragment {
    private ListView mListView;
    /**
     * Fetched from getInstance in onCreateView and opened only for the getQuotes call.
     */
    DatabaseAccessPunjabiSet1 mAccessPunjabiSet1;
    /**
     * The expected answer text, read from index 6 of the fetched list and compared
     * case-insensitively with the clicked option.
     */
    String ans;
    /**
     * Parsed from the first element of the fetched list; the click callback's own id parameter
     * hides this field inside onItemClick.
     */
    int id;
    /**
     * Static so the count survives each next question, since every question is shown by a new
     * instance of this fragment. It lasts until the set ends.
     */
    private static int counter = 0;
    /**
     * Looked up again on every option click, so it stays null until the first answer is picked.
     */
    TextView mTextView;
    Button reviewButton, skipButton;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout must hold list_view, display_answer, skip_button and review_button, since all
        // four are looked up by id below.
        final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
        mListView = (ListView) rootView.findViewById(R.id.list_view);
        mAccessPunjabiSet1 =DatabaseAccessPunjabiSet1.getInstance(getContext());
        
        // open and close surround the single read, so the database is not kept open while the
        // question is on screen.
        mAccessPunjabiSet1.open();
        final List<String> mList = mAccessPunjabiSet1.getQuotes();
        mAccessPunjabiSet1.close();

        // A one-element result is the end-of-set signal: no question is built, but the skip and
        // review buttons are still wired up below.
        if(mList.size() ==1)
        {
            // Reset before leaving so the next run of the set starts counting from zero.
            counter = 0;
            Intent intent =new Intent(getActivity().getApplicationContext(),EnglishReviewSetActivity.class);
            startActivity(intent);
        }
        else
        {
            // The loop runs from index 1 to size minus 2, dropping the id at index 0 and the last
            // entry. With seven entries, indices 1 to 5 give the question plus four options, shown
            // at positions 0 to 4.
            List<String> list=new ArrayList<>();
            for(int i = 1; i< mList.size() -1;i++)
            {
                list.add(mList.get(i));
            }
            // The answer is read from fixed index 6, so this branch needs at least seven entries;
            // a shorter list throws here.
            ans = mList.get(6);
            // Throws NumberFormatException if the first entry is not a whole number.
            id =Integer.parseInt(mList.get(0));

            // Overrides getView only to style rows by position: position 0 is the question,
            // positions 1 to 4 are the options.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(),
                    android.R.layout.simple_list_item_1,
                    list
            ){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Get the row view and its text view
                    View view = super.getView(position, convertView, parent);
                    // simple_list_item_1 supplies the text1 view styled below.
                    TextView tv = (TextView) view.findViewById(android.R.id.text1);

                    // Set the bg color of the list view item background
                    if (position==0)
                    {
                        // Row views are recycled, so position 0 resets the background and text
                        // that an option row may have left on a reused view.
                        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(Color.BLACK);
                        tv.setTextSize(20);
                    }

                    // Set the bg and text color of the answer rows

                    for(int i=1;i<5 ;i++) {
                        // Only positions 1 to 4 match, so any extra row keeps the look of whatever
                        // view it reuses.
                        if (position == i )
                        {
                            view.setBackgroundColor(Color.parseColor("#7986CB"));
                            tv.setTextColor(Color.WHITE);
                        }
                    }


                    // Return the item view as ListView row
                    return view;
                }
            };

            mListView.setAdapter(adapter);

            // Positions 1 to 4 share the same handling; a click on position 0, the question,
            // matches no case and does nothing.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 1:
                            // The row's text comes from the adapter's list, so it is exactly the
                            // option string that is compared with ans.
                            String text1 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text1)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                // Disabling the list stops a second pick on the same question, so
                                // the score can rise at most once per question.
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                // The static counter carries the score across fragment instances,
                                // and each right answer copies the new total into the Globals
                                // singleton. For example, right answers on questions one and three
                                // leave counter at 2.
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                // A wrong pick changes only the colors and the panel; counter and
                                // Globals stay as they were.
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            // The listener is attached only after an answer is chosen, so the
                            // panel cannot be tapped through to the next question before then.
                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    // A fresh instance runs onCreateView again, which refetches
                                    // from the database; no state passes to it except the static
                                    // counter.
                                    PunjabiSetOneFragment oneFragment = new PunjabiSetOneFragment();
                                    ft.replace(R.id.fragment_container, oneFragment);
                                    ft.commit();
                                }
                            });

                            break;

                        // Same handling as position 1, for the second option.
                        case 2:
                            String text2 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text2)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetOneFragment oneFragment = new PunjabiSetOneFragment();
                                    ft.replace(R.id.fragment_container, oneFragment);
                                    ft.commit();
                                }
                            });

                            break;
                        // Same handling as position 1, for the third option.
                        case 3:
                            String text3 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text3)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetOneFragment oneFragment = new PunjabiSetOneFragment();
                                    ft.replace(R.id.fragment_container, oneFragment);
                                    ft.commit();
                                }
                            });

                            break;
                        // Same handling as position 1, for the fourth option.
                        case 4:
                            String text4 = parent.getItemAtPosition(position).toString();
                            if (ans.equalsIgnoreCase(text4)) {
                                view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_green);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                                Globals g = Globals.getInstance();
                                counter=counter+1;
                                g.setData(counter);
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F44336"));
                                mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                mTextView.setBackgroundResource(R.drawable.text_view_red);
                                mTextView.setText("ਠੀਕ ਉੱਤਰ :\n"+ans+"\n\nNEXT QUESTION");
                                mListView.setEnabled(false);
                            }

                            mTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FragmentManager fm = getFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    PunjabiSetOneFragment oneFragment = new PunjabiSetOneFragment();
                                    ft.replace(R.id.fragment_container, oneFragment);
                                    ft.commit();
                                }
                            });

                            break;
                    }
                }
            });
        }

        // Looked up on both paths, so these buttons work on the end-of-set view as well.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);

        // Opens the review activity at any time without resetting counter, unlike the end-of-set
        // path.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(getActivity().getApplicationContext(),EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });


        // Moves on without answering, so counter and Globals are left unchanged for the skipped
        // question.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                PunjabiSetOneFragment oneFragment = new PunjabiSetOneFragment();
                ft.replace(R.id.fragment_container, oneFragment);
                ft.commit();
            }
        });

        return rootView;

    }
}
