package app.film.view;

import app.base.BaseView;

import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.bean.Deblocking;
import com.android.media.film.bean.Movie;

import java.util.List;

/**
 * What FilmPresenter hands its screens: a movie's details, its unlock progress and the movie list.
 */
public interface FilmView extends BaseView {

    void showAnchor(AnchorDetails details);

    void showDeblocking(Deblocking deblocking);

    void showMovieList(List<Movie> list);
}
