/*
 * Retrofit description of the backend REST API; paths are relative to the base URL the Retrofit
 * builder supplies. Every call returns an RxJava 1 Observable of a Retrofit Response. HTTP error
 * statuses therefore arrive as a Response to inspect, and only transport or conversion failures
 * reach onError. Authenticated calls take the Authorization header value as a plain string on each
 * call. sms, validate, signIn, signInFb, getPictures, getTerms and crashIt send no such header.
 */
package is.dorrezo.einkaklubburinn.network;

import is.dorrezo.einkaklubburinn.domain.model.Category;
import is.dorrezo.einkaklubburinn.domain.model.Location;
import is.dorrezo.einkaklubburinn.domain.model.MonthStats;
import is.dorrezo.einkaklubburinn.domain.model.Offer;
import is.dorrezo.einkaklubburinn.domain.model.Picture;
import is.dorrezo.einkaklubburinn.domain.request.FbRegistrationRequest;
import is.dorrezo.einkaklubburinn.domain.request.PushTokenRequest;
import is.dorrezo.einkaklubburinn.domain.request.SignInRequest;
import is.dorrezo.einkaklubburinn.domain.request.SmsRequest;
import is.dorrezo.einkaklubburinn.domain.request.ValidateRequest;
import is.dorrezo.einkaklubburinn.domain.response.ActivationResponse;
import is.dorrezo.einkaklubburinn.domain.response.BadgeResponse;
import is.dorrezo.einkaklubburinn.domain.response.CategoryResponse;
import is.dorrezo.einkaklubburinn.domain.response.ErrorResponse;
import is.dorrezo.einkaklubburinn.domain.response.OffersResponse;
import is.dorrezo.einkaklubburinn.domain.response.SmsResponse;
import is.dorrezo.einkaklubburinn.domain.response.TermsResponse;
import is.dorrezo.einkaklubburinn.domain.response.TokenResponse;
import is.dorrezo.einkaklubburinn.domain.response.ValidateResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

@SuppressWarnings("unused")
public interface ApiDescription
{
	/**
	 * Starts the phone login; the SmsResponse carries back a guid.
	 */
	@POST("users/sms")
	Observable<Response<SmsResponse>> sms(@Body SmsRequest request);

	/**
	 * Posts the guid with the SMS code; the result holds a token, a registration URL and a
	 * customer flag.
	 */
	@POST("users/validate")
	Observable<Response<ValidateResponse>> validate(@Body ValidateRequest request);

	@POST("users/signin")
	Observable<Response<TokenResponse>> signIn(@Body SignInRequest request);

	@POST("users/fb")
	Observable<Response<TokenResponse>> signInFb(@Body FbRegistrationRequest request);

	/**
	 * Sends the current authorization and receives a new TokenResponse.
	 */
	@GET("users/refresh")
	Observable<Response<TokenResponse>> refresh(@Header("Authorization") String authorization);

	/**
	 * Response body is Void, so callers only learn the HTTP status.
	 */
	@GET("users/logout")
	Observable<Response<Void>> logout(@Header("Authorization") String authorization);

	@GET("categories")
	Observable<Response<List<Category>>> getCategories(
			@Header("Authorization") String authorization);

	@GET("categories/{id}")
	Observable<Response<CategoryResponse>> getCategoryId(
			@Header("Authorization") String authorization,
			@Path("id") long id);

	/**
	 * Retrofit leaves out query parameters whose value is null, so the boxed category, singleUse,
	 * lat, lon and days can be dropped, while the primitive limit, active and offset are always
	 * sent. Parameters are appended in declaration order. With only limit 20, active true and
	 * offset 0 set, the URL is offers?limit=20&active=true&offset=0.
	 */
	@GET("offers")
	Observable<Response<OffersResponse>> getOffersByCategory(
			@Header("Authorization") String authorization,
			@Query("category") Long categoryId,
			@Query("limit") int limit,
			@Query("singleUse") Boolean singleUse,
			@Query("active") boolean active,
			@Query("lat") Double lat,
			@Query("lon") Double lon,
			@Query("offset") long offset,
			@Query("days") String days);

	@GET("offers/locations")
	Observable<Response<List<Location>>> getLocations(
			@Header("Authorization") String authorization);

	/**
	 * Same endpoint and parameters as getOffersByCategory, except that offset is declared right
	 * after singleUse, so it appears earlier in the query string.
	 */
	@GET("offers")
	Observable<Response<OffersResponse>> getOldOffersByCategory(
			@Header("Authorization") String authorization,
			@Query("category") Long categoryId,
			@Query("limit") int limit,
			@Query("singleUse") Boolean singleUse,
			@Query("offset") long offset,
			@Query("active") boolean active,
			@Query("lat") Double lat,
			@Query("lon") Double lon,
			@Query("days") String days);

	/**
	 * Identical path and parameters to searchOffers; null singleUse or query are left out of the
	 * URL.
	 */
	@GET("offers")
	Observable<Response<OffersResponse>> searchOldOffers(
			@Header("Authorization") String authorization,
			@Query("singleUse") Boolean singleUse,
			@Query("limit") int limit,
			@Query("offset") long offset,
			@Query("query") String query,
			@Query("active") boolean active);

	@GET("offers/latest")
	Observable<Response<List<Offer>>> getLatestOffers(
			@Header("Authorization") String authorization);

	/**
	 * The single offer comes wrapped in an OffersResponse, so it is read from getOffers().
	 */
	@GET("offers/{id}")
	Observable<Response<OffersResponse>> getOfferById(
			@Header("Authorization") String authorization,
			@Path("id") long id);

	/**
	 * Needs no Authorization header.
	 */
	@GET("pictures")
	Observable<Response<List<Picture>>> getPictures();

	/**
	 * POST and DELETE share this path: the first adds the offer to the user's favourites, and
	 * removeFavorite below takes it out.
	 */
	@POST("users/favorites/{id}")
	Observable<Response<Void>> markAsFavorite(
			@Header("Authorization") String authorization,
			@Path("id") long id);

	@DELETE("users/favorites/{id}")
	Observable<Response<Void>> removeFavorite(
			@Header("Authorization") String authorization,
			@Path("id") long id);

	/**
	 * Returns a bare Offer list rather than an OffersResponse, so no single-use totals come back.
	 */
	@GET("users/favorites")
	Observable<Response<List<Offer>>> getFavouriteOffers(
			@Header("Authorization") String authorization,
			@Query("limit") int limit,
			@Query("offset") long offset);

	@GET("offers")
	Observable<Response<OffersResponse>> searchOffers(
			@Header("Authorization") String authorization,
			@Query("singleUse") Boolean singleUse,
			@Query("limit") int limit,
			@Query("offset") long offset,
			@Query("query") String query,
			@Query("active") boolean active);

	/**
	 * Sends the push token in a PushTokenRequest body.
	 */
	@POST("settings/push")
	Observable<Response<Void>> sendPushToken(
			@Header("Authorization") String authorization,
			@Body PushTokenRequest request);

	/**
	 * Unlike the offer calls, offset here is an int.
	 */
	@GET("users/stats")
	Observable<Response<List<MonthStats>>> getUserStats(
			@Header("Authorization") String authorization,
			@Query("limit") int limit,
			@Query("offset") int offset);

	@GET("users/badgeCount")
	Observable<Response<BadgeResponse>> getBadgeCount(
			@Header("Authorization") String authorization);

	@GET("settings/terms")
	Observable<Response<TermsResponse>> getTerms();

	/**
	 * The code goes into the path, and the reply is parsed as an ErrorResponse.
	 */
	@GET("settings/error/{code}")
	Observable<Response<ErrorResponse>> crashIt(@Path("code") int code);

	/**
	 * A GET with the offer id passed as a query parameter rather than in the path.
	 */
	@GET("offers/use")
	Observable<Response<ActivationResponse>> activate(
			@Header("Authorization") String authorization,
			@Query("id") long id);
}
