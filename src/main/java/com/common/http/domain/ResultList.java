package com.common.http.domain;

import java.util.List;

/**
 * A list answer: data is {list: [...]}.
 */
public class ResultList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
