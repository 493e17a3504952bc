package com.android.movie.movie.entity;

/**
 * A video in the list (minimal here; the owner's bean carries its fields).
 */
public class Video {
}
