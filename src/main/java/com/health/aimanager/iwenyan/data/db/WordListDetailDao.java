package com.health.aimanager.iwenyan.data.db;

import java.util.ArrayList;

/**
 * Access to WordListDetail rows. Queries return ArrayList, and deletion is keyed by the
 * bookCodeWordId string rather than the integer id.
 */
public interface WordListDetailDao {

    void insert(WordListDetail word);

    void update(WordListDetail word);

    void delete(String bookCodeWordId);

    ArrayList<WordListDetail> getWordsByBookCode(String bookCodeWordId);

    ArrayList<WordListDetail> getWordsByUser(String userId);

    ArrayList<WordListDetail> getWordsByBookAndGroup(String userId, String bookCode);

    ArrayList<WordListDetail> getWordsByBook(String userId, String bookCodeWordId);

    ArrayList<WordListDetail> getWordsByListNumber(String listNumber);

    ArrayList<WordListDetail> getSelectedWords(String userId);

    ArrayList<WordListDetail> getPendingWords(String userId);

    ArrayList<WordListDetail> getWordsByBookAndStatus(String userId, String bookGroupName);

    ArrayList<WordListDetail> getWordsByStudyDate(String userId, String studyDate);

    /**
     * All values are passed as text, matching the String fields of WordListDetail.
     */
    void updateLearningFields(String bookCodeWordId, String lastAnswerResult, 
                             String consecutiveCorrect, String isSelectPractice);

}
