/*
 * Declares the reads and writes over WordListDetail that an implementation must provide, plus
 * default methods that only rename them. Each default method hands its arguments in the same order
 * to one abstract method and returns that method's result unchanged. The behaviour of each default
 * method therefore follows whatever implements the abstract method it calls.
 */
package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;

/**
 * Access to WordListDetail rows. Queries return ArrayList, and deletion removes every row of a
 * bookCode rather than one integer id.
 */
public interface WordListDetailDao {

    void insert(WordListDetail word);

    void update(WordListDetail word);

    void delete(String bookCode);

    ArrayList<WordListDetail> getWordsByBookCode(String bookCodeWordId);

    ArrayList<WordListDetail> getWordsByBookAndGroup(String userId, String bookCode);

    ArrayList<WordListDetail> getWordsByBook(String bookCode);

    ArrayList<WordListDetail> getByBookCodeAndWord(String bookCode, String word);

    ArrayList<WordListDetail> getWordsByListNumber(String listNumber);

    ArrayList<WordListDetail> getSelectedWords(String userId);

    ArrayList<WordListDetail> getPendingWords(String userId);

    ArrayList<WordListDetail> getWordsByBookAndStatus(String userId, String bookGroupName);

    ArrayList<WordListDetail> getWordsByBookAndList(String bookCode, String listNumber);

    void updateLearningFields(String bookCode, String word, String wordStatus, String wordStatusDate);

    /**
     * Pure alias: nothing is filtered or copied here, and the returned list is the one
     * getByBookCodeAndWord produced.
     */
    default ArrayList<WordListDetail> getWordsByUserAndBook(String bookCode, String word) {
        return getByBookCodeAndWord(bookCode, word);
    }

    /**
     * Alias of delete that adds no checks, so a null or unmatched bookCode behaves exactly as it
     * does in delete.
     */
    default void deleteByBookCode(String bookCode) {
        delete(bookCode);
    }

    default ArrayList<WordListDetail> findByBook(String bookCode) {
        return getWordsByBook(bookCode);
    }

    default ArrayList<WordListDetail> getWords(String bookCode) {
        return getWordsByBookCode(bookCode);
    }

    default ArrayList<WordListDetail> getWordsByFlag(String bookCode, String wordStatus) {
        return getWordsByBookAndStatus(bookCode, wordStatus);
    }

    default ArrayList<WordListDetail> queryWords(String bookCode, String listNumber) {
        return getWordsByBookAndList(bookCode, listNumber);
    }

}
