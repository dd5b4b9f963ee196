/*
 * Holds a suit and rank string; toString puts the suit first, e.g. "heart of 10" followed by a
 * newline.
 */
package com.example.dusan.cards;

public class Card {
    private String Suit;
    private String Rank;



    public Card(String suit,String rank){
        this.Suit=suit;
        this.Rank=rank;
    }

    public String getSuit(){
        return Suit;
    }
    public String getRank (){
        return Rank;
    }

    @Override
    public String toString(){
        return Suit+" of "+Rank+" \n ";
    }


}
