package com.example.dusan.cards.CardHelpers;

import com.example.dusan.cards.Deck;
import com.example.dusan.cards.R;

/**
 * Every card by its deck position 0 to 51, in the order Deck builds its cards (rank outer, suit
 * inner: position = rank index * 4 + suit index), with its value and its image.
 */
public class ListOfAllCards {
    /*pozicija poslednje izvucene karte, postavlja je Deck.vucikartu*/
    public static int position;

    public static class OneCard {
        public int ValueOneCard;
        public int ImageOneCard;
    }

    /*vrednosti rankova redom kao u Deck.Rank: 2 do 10, a, J, Q, K*/
    private static final int[] values = {2, 3, 4, 5, 6, 7, 8, 9, 10, 14, 11, 12, 13};
    private static final int[] images = {
            R.drawable.diamond_2, R.drawable.club_2, R.drawable.heart_2, R.drawable.spade_2,
            R.drawable.diamond_3, R.drawable.club_3, R.drawable.heart_3, R.drawable.spade_3,
            R.drawable.diamond_4, R.drawable.club_4, R.drawable.heart_4, R.drawable.spade_4,
            R.drawable.diamond_5, R.drawable.club_5, R.drawable.heart_5, R.drawable.spade_5,
            R.drawable.diamond_6, R.drawable.club_6, R.drawable.heart_6, R.drawable.spade_6,
            R.drawable.diamond_7, R.drawable.club_7, R.drawable.heart_7, R.drawable.spade_7,
            R.drawable.diamond_8, R.drawable.club_8, R.drawable.heart_8, R.drawable.spade_8,
            R.drawable.diamond_9, R.drawable.club_9, R.drawable.heart_9, R.drawable.spade_9,
            R.drawable.diamond_10, R.drawable.club_10, R.drawable.heart_10, R.drawable.spade_10,
            R.drawable.diamond_a, R.drawable.club_a, R.drawable.heart_a, R.drawable.spade_a,
            R.drawable.diamond_j, R.drawable.club_j, R.drawable.heart_j, R.drawable.spade_j,
            R.drawable.diamond_q, R.drawable.club_q, R.drawable.heart_q, R.drawable.spade_q,
            R.drawable.diamond_k, R.drawable.club_k, R.drawable.heart_k, R.drawable.spade_k,
    };

    public static OneCard[] ListOfCards = new OneCard[Deck.numberOfCards];

    static {
        for (int i = 0; i < ListOfCards.length; i++) {
            ListOfCards[i] = new OneCard();
            ListOfCards[i].ValueOneCard = values[i / Deck.Suit.length];
            ListOfCards[i].ImageOneCard = images[i];
        }
    }
}
