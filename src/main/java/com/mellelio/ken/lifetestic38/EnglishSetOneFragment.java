/*
 * Runs one multiple-choice English quiz question per fragment instance. onCreateView reads a row
 * from DatabaseAccessEnglishSet1 as a list of strings, shows the question and four options in a
 * styled ListView, and grades the tapped option against the stored answer. A correct pick
 * increments the static counter shared by all instances and passes the total to Globals. Tapping
 * the answer banner or the skip button replaces this fragment in fragment_container with a new
 * instance, which runs the database query again. A one-entry result ends the set: the counter is
 * reset and EnglishReviewSetActivity is started.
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
 * Every field except counter belongs to one instance and is set in onCreateView, so it lasts only
 * while that instance's question is on screen.
 */
public class EnglishSetOneFragment extends Fragment {
    /**
     * Obtained through getInstance in onCreateView and kept open only around the single getQuotes
     * call.
     */
    DatabaseAccessEnglishSet1 mAccessEnglishSet1;
    private ListView mListView;
    TextView mTextView;
    /**
     * Holds the first query entry parsed as an int; inside onItemClick the listener's own id
     * parameter shadows this field.
     */
    int id;
    Button skipButton;
    Button reviewButton;
    /**
     * This field is static, so the tally outlives the new fragment instance created for every next
     * or skipped question. It keeps counting until the set ends, and each correct answer
     * writes the running total to Globals.
     */
    private static int counter = 0;         // a helyes válaszok száma, a Globals-ba kerül
    String ans;                             // ebbe tárolódik le a string amit a db-ből kérdeztünk le - helyes válasz
    /**
     * Kept public and empty because the fragment framework recreates fragments through a
     * no-argument constructor; the listeners below also use it to build the instance for the next
     * question.
     */
    public EnglishSetOneFragment() {

    }

    /**
     * Only defers to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the whole question screen from one query result, which has two shapes. A single entry
     * marks the end of the set. Otherwise the code expects at least seven entries: a numeric first
     * entry, the question, four options, and the correct answer at index 6.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            final View rootView = inflater.inflate(R.layout.fragment_english, container, false);
            mListView = (ListView)rootView.findViewById(R.id.list_view);
            mAccessEnglishSet1 = DatabaseAccessEnglishSet1.getInstance(getContext());

            // The connection is opened just for getQuotes and closed before any view work, so none
            // of the listeners below touch the database.
            mAccessEnglishSet1.open();
            final List<String> mList = mAccessEnglishSet1.getQuotes();      // a db-s osztályból lekéri és majd smé adapergatjük a listviewnak.
            mAccessEnglishSet1.close();
            // Exactly one entry means no question is left, so the score is cleared for the next
            // run and the review screen opens. The code after this if statement still runs, so the
            // skip and review buttons are wired even though the list gets no adapter.
            if(mList.size() == 1){
                counter = 0;
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            } else {
                // Copies indexes 1 to size-2, dropping the leading number and the trailing answer;
                // a seven-entry result yields five rows, the question at position 0 and the
                // options at positions 1 to 4.
                List<String> list = new ArrayList<>();
                for(int i = 1; i < mList.size() - 1; i++) {
                    list.add(mList.get(i));
                }

                // Reads the answer at the fixed index 6, which is the last entry only when the
                // result holds exactly seven. Example: ["12", question, A, B, C, D, "B"] gives ans
                // = "B" and id = 12.
                ans = mList.get(6);
                // Integer.parseInt throws NumberFormatException if the first entry is not a plain
                // integer.
                id = Integer.parseInt(mList.get(0));


                // a 0. sor a kérdés, az 1-4. sorok a választható opciók
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list) {
                    // ListView recycles row views, so each styled position sets its colours on
                    // every call instead of relying on the state of the view it is handed.
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view =super.getView(position, convertView, parent);

                        TextView tv = (TextView) view.findViewById(android.R.id.text1);

                        // Row 0 is the question, drawn as larger black text on white so it does
                        // not look like a selectable option.
                        if(position == 0){
                            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            tv.setTextColor(Color.BLACK);
                            tv.setTextSize(20);
                        }

                        // Positions 1 to 4 are the option rows; at most one iteration matches, and
                        // it gives that row the indigo background with white text.
                        for(int i = 1; i < 5; i++) {
                            if (position == i) {
                                view.setBackgroundColor(Color.parseColor("#7986CB"));
                                tv.setTextColor(Color.WHITE);
                            }
                        }
                        return view;
                    }
                };
                //adapterrel a listviewbe rakja hogy mit és hogyan kell megjeleníteni
                mListView.setAdapter(adapter);



                // Both branches of every case disable the list after grading, so each question is
                // graded by a single tap.
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    /*
                    Összeveti a választott opciót a helyes válasszal (ans): helyes válasznál zöld (#4CAF50),
                    rossz válasznál piros (#F44336) hátteret kap a választott opció, majd megjelenik a helyes válasz.
                    */
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0, the question row, has no case, so tapping it does nothing.
                        // The four cases are identical apart from the position they read.
                        switch (position) {
                            case 1:
                                // kikeresi milyen szöveggel rendelkezik a választott opció
                                String item1 = parent.getItemAtPosition(position).toString();
                                    // The comparison ignores case, so an option "Paris" matches a
                                    // stored answer "paris"; the option's full text must equal the
                                    // answer to count.
                                    if (ans.equalsIgnoreCase(item1)) {
                                        view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                    // The answer banner is looked up only here, so mTextView stays
                                    // null until the first option is tapped.
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_green);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                    Globals g = Globals.getInstance();
                                    // Only correct picks raise the static counter. With two right
                                    // answers so far it becomes 3, and 3 is passed to
                                    // Globals.setData.
                                    counter++;
                                    g.setData(counter);
                                } else {
                                    // A wrong pick changes neither counter nor Globals; only the
                                    // colours and the revealed answer differ from the correct
                                    // branch.
                                    view.setBackgroundColor(Color.parseColor("#F44336"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_red);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                }

                                // The banner turns into the next-question button only after
                                // grading, which matches its NEXT QUESTION text. Tapping it swaps
                                // in a new instance that runs its own query.
                                mTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentManager fm1 = getFragmentManager();
                                        FragmentTransaction ft1 = fm1.beginTransaction();
                                        EnglishSetOneFragment oneFragment = new EnglishSetOneFragment();
                                        ft1.replace(R.id.fragment_container, oneFragment);
                                        // The transaction is not added to the back stack, so
                                        // pressing Back does not return to the graded question.
                                        ft1.commit();
                                    }
                                });

                                break;

                            // Same flow as case 1, applied to the second option row.
                            case 2:
                                // kikeresi milyen szöveggel rendelkezik a választott opció
                                String item2 = parent.getItemAtPosition(position).toString();
                                if (ans.equalsIgnoreCase(item2)) {
                                    view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_green);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                    Globals g = Globals.getInstance();
                                    counter++;
                                    g.setData(counter);
                                } else {
                                    view.setBackgroundColor(Color.parseColor("#F44336"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_red);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                }

                                mTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentManager fm1 = getFragmentManager();
                                        FragmentTransaction ft1 = fm1.beginTransaction();
                                        EnglishSetOneFragment oneFragment = new EnglishSetOneFragment();
                                        ft1.replace(R.id.fragment_container, oneFragment);
                                        ft1.commit();
                                    }
                                });

                                break;

                            // Same flow as case 1, applied to the third option row.
                            case 3:
                                // kikeresi milyen szöveggel rendelkezik a választott opció
                                String item3 = parent.getItemAtPosition(position).toString();
                                if (ans.equalsIgnoreCase(item3)) {
                                    view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_green);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                    Globals g = Globals.getInstance();
                                    counter++;
                                    g.setData(counter);
                                } else {
                                    view.setBackgroundColor(Color.parseColor("#F44336"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_red);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                }

                                mTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentManager fm1 = getFragmentManager();
                                        FragmentTransaction ft1 = fm1.beginTransaction();
                                        EnglishSetOneFragment oneFragment = new EnglishSetOneFragment();
                                        ft1.replace(R.id.fragment_container, oneFragment);
                                        ft1.commit();
                                    }
                                });

                                break;

                            // Same flow as case 1, applied to the fourth and last option row.
                            case 4:
                                // kikeresi milyen szöveggel rendelkezik a választott opció
                                String item4 = parent.getItemAtPosition(position).toString();
                                if (ans.equalsIgnoreCase(item4)) {
                                    view.setBackgroundColor(Color.parseColor("#4CAF50"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_green);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                    Globals g = Globals.getInstance();
                                    counter++;
                                    g.setData(counter);
                                } else {
                                    view.setBackgroundColor(Color.parseColor("#F44336"));
                                    mTextView = (TextView) rootView.findViewById(R.id.display_answer);
                                    mTextView.setBackgroundResource(R.drawable.text_view_red);
                                    mTextView.setText("ANSWER IS :\n" + ans + "\n\nNEXT QUESTION");
                                    mListView.setEnabled(false);
                                }

                                mTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FragmentManager fm1 = getFragmentManager();
                                        FragmentTransaction ft1 = fm1.beginTransaction();
                                        EnglishSetOneFragment oneFragment = new EnglishSetOneFragment();
                                        ft1.replace(R.id.fragment_container, oneFragment);
                                        ft1.commit();
                                    }
                                });
                                break;
                        }
                    }
            });
        }


        // These lookups run after both branches, so the buttons are live even after the end-of-set
        // redirect.
        skipButton = (Button) rootView.findViewById(R.id.skip_button);
        reviewButton = (Button) rootView.findViewById(R.id.review_button);

        // Opens the review screen at any point and leaves counter untouched, unlike the end-of-set
        // branch, which resets it.
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity().getApplicationContext(), EnglishReviewSetActivity.class);
                startActivity(intent);
            }
        });

        // Skipping loads a new instance without grading, so neither counter nor Globals changes.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                EnglishSetOneFragment setOneFragment = new EnglishSetOneFragment();
                ft.replace(R.id.fragment_container, setOneFragment);
                ft.commit();
            }
        });
        // Returned in both branches; in the end-of-set case the list has no adapter and stays
        // empty.
        return rootView;
    }
}
