package com.example.dusan.cards;

import com.example.dusan.cards.CardHelpers.ListOfAllCards;

import java.util.ArrayList;

public class Deck {

    public static int numberOfCards=52;
    public static String Suit[]={"diamond", "club","heart", "spade"};
    public static String Rank[]={"2", "3","4","5","6","7","8","9","10", "a", "J", "Q", "K"};

    private ArrayList <Card> originalDeck= new ArrayList <Card>();
    private ArrayList <Card> deckToShow= new ArrayList<Card>();

    ArrayList tempDeckFromList=new ArrayList();
    ArrayList deckzaprikaz=new ArrayList();


    /**
     * Builds 52 cards, with ranks in the outer loop and suits in the inner one. deckToShow points
     * at the same list.
     */
    Deck(){

        for(int index=0; index<Rank.length; index++){
            for(int index2=0; index2<Suit.length; index2++) {

                originalDeck.add(new Card(Suit[index2], Rank[index]));
                System.out.println(new Card(Suit[index2], Rank[index]));
            }
        }
        deckToShow=originalDeck;
    }




    /**
     * Appends positions 0 to 51. A second call without shuffling in between adds another 52.
     */
    public void napravinovideck(){
        for (int i=0;i<numberOfCards;i++){

            tempDeckFromList.add(i);


        }

    }

    public void napravinovishuffledeck(){
        ArrayList tempDecknew = new ArrayList();
        // This aliases tempDeckFromList, so shuffling empties it. napravinovideck must refill it
        // before the next shuffle.
        ArrayList tempDeck = tempDeckFromList;
        // randomly move the card positions over to a new list,
        // then use that list as the deck to draw from

        while (!tempDeck.isEmpty()){
            int loc = (int) (Math.random() * tempDeck.size() );
            tempDecknew.add(tempDeck.get(loc)); //koristi iz ovog niza
            tempDeck.remove(loc);   // brise izabrani iz niza
        }

        deckzaprikaz =tempDecknew; // ubacuje randomovan niz u ovaj niz

        System.out.println( deckzaprikaz);
}



    public int vucikartu(){
        /*kad su sve karte izvucene pravi novi promesani deck*/
        if (deckzaprikaz.isEmpty()) {
            napravinovideck();
            napravinovishuffledeck();
        }
        int cardPosition = (int) deckzaprikaz.get(0);
        ListOfAllCards.position=cardPosition;
        deckzaprikaz.remove(0);
        return cardPosition;
    }



    public void showDeck(){
        int i = 1;// show the list in an order way
        for (Card c: deckToShow){
            System.out.print("Card " + i+ " : "+ c);
            i++;
        }}


    public void shuffleDeck(){
        ArrayList<Card> tempDeckOfList = new ArrayList<Card>();
        // This aliases originalDeck. After shuffling, originalDeck and the old deckToShow are
        // empty, and only the new list holds the cards.
        ArrayList<Card> tmpDeck= originalDeck;
        // randomly move the cards over to a new list,
        // then use that list as the deck to show

        while (!tmpDeck.isEmpty()){
            int loc = (int) (Math.random() * tmpDeck.size() );
            tempDeckOfList.add(tmpDeck.get(loc));
            tmpDeck.remove(loc);
        }
        deckToShow=tempDeckOfList;

    }


}
