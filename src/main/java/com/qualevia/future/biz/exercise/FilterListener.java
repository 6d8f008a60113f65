/*
 * Lets another component set the conquer or time filter by option id and spinner position.
 */
package com.qualevia.future.biz.exercise;

public interface FilterListener {
    void setConquerFilter(String id, int index);

    void setTimeFilter(String id, int index);
}
