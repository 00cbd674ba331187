/*
 * Builds the app's Retrofit clients when the singleton is created, then turns each server call
 * into an Rx Observable whose request body is assembled here, mostly as url-form text. Calls made
 * for a signed-in user go through headerApi, whose client runs HeaderInterceptor. Pre-login calls
 * such as register, login and code checks go through api, whose client lacks that interceptor.
 * Callers take an Observable from a method and pass it to subscribe, which runs the request on the
 * io scheduler and delivers results on the Android main thread. Parameter values are joined into
 * bodies as given, without URL encoding.
 */
package com.galdatro.passenger.comm.http;

import com.galdatro.passenger.TravelApplication;
import com.galdatro.passenger.comm.config.ServerConfig;
import com.galdatro.passenger.comm.net.ApiHostnameVerifier;
import com.galdatro.passenger.comm.net.ApiService;
import com.galdatro.passenger.comm.net.LoggingInterceptor;
import com.galdatro.passenger.comm.net.SslSocketFactoryBuilder;
import com.galdatro.passenger.model.base.BusListData;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.base.RefreshData;
import com.galdatro.passenger.model.city.ListCity;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.model.estimatefarequery.EstimateFareQuery;
import com.galdatro.passenger.model.login.LoginData;
import com.galdatro.passenger.model.login.SendCodeData;
import com.galdatro.passenger.model.order.OrderCancelPreVo;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.model.order.OrderNumber;
import com.galdatro.passenger.model.order.OrderPriceData;
import com.galdatro.passenger.model.passenger.PassengerNum;
import com.galdatro.passenger.model.personal.PersonalData;
import com.galdatro.passenger.model.query.Query;
import com.galdatro.passenger.model.shifts.Shifts;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpService {

    /**
     * All three client stacks use 20-second timeouts. retrofit/api adds certificate setup and
     * logging. headerRetrofit/headerApi adds the same plus HeaderInterceptor.
     * secondaryRetrofit/secondaryApi has neither and points at serverApplyBaseUrl.
     */
    private Retrofit retrofit;
    private Retrofit headerRetrofit;
    private Retrofit secondaryRetrofit;
    private ApiService api;
    private ApiService headerApi;
    private ApiService secondaryApi;

    /**
     * Holder-class idiom: the JVM creates the instance on the first call under
     * class-initialization locking, so concurrent first callers get the same object.
     */
    public static HttpService getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Sent through api because the user has no token yet; e.g. phone 42, password p and code 1
     * give phone=42&password=p&code=1.
     */
    public Observable<CommData> register(String phone, String password, String code) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "phone=" + phone + "&password=" + password + "&code=" + code);
        return api.register(body);
    }

    private static class SingletonHolder {
        private static final HttpService instance = new HttpService();
    }

    /**
     * Private so that getInstance is the only way in. The clients are built here, so
     * TravelApplication.getInstance() must already return the application when the first caller
     * arrives.
     */
    private HttpService() {
        initClients();
    }

    /**
     * Rebuilds all three Retrofit instances and replaces the api fields; Observables created
     * before a rebuild keep the ApiService objects, and so the clients, they were made from.
     */
    public void initClients() {

        OkHttpClient.Builder apiBuilder = new OkHttpClient.Builder();

        apiBuilder.connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);

        // Certificate trust comes from SslSocketFactoryBuilder reading an app resource, and
        // ApiHostnameVerifier is given the host name checks.
        apiBuilder.sslSocketFactory(SslSocketFactoryBuilder.fromResource(TravelApplication.getInstance()));
        apiBuilder.hostnameVerifier(new ApiHostnameVerifier());
        apiBuilder.addInterceptor(new LoggingInterceptor());

        //header
        OkHttpClient.Builder headerBuilder = new OkHttpClient.Builder();

        headerBuilder.connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);

        // Application interceptors run in the order added, so HeaderInterceptor runs before
        // LoggingInterceptor and the logged request already carries the added headers.
        headerBuilder.addInterceptor(new HeaderInterceptor(this));
        headerBuilder.sslSocketFactory(SslSocketFactoryBuilder.fromResource(TravelApplication.getInstance()));
        headerBuilder.hostnameVerifier(new ApiHostnameVerifier());
        headerBuilder.addInterceptor(new LoggingInterceptor());

        // headerRetrofit and retrofit share serverHttpBaseUrl and differ only in their client, so
        // the field a method uses decides whether the token headers are sent.
        headerRetrofit = new Retrofit.Builder()
                .client(headerBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.serverHttpBaseUrl)
                .build();
        headerApi = headerRetrofit.create(ApiService.class);

        retrofit = new Retrofit.Builder()
                .client(apiBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.serverHttpBaseUrl)
                .build();
        api = retrofit.create(ApiService.class);

        // This client sets only timeouts: it has no custom SSL factory, hostname verifier or
        // interceptors, so OkHttp's default trust handling applies.
        OkHttpClient.Builder builder =  new OkHttpClient.Builder();

        builder.connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);

        // The secondary stack targets serverApplyBaseUrl instead of serverHttpBaseUrl.
        secondaryRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.serverApplyBaseUrl)
                .build();
        secondaryApi = secondaryRetrofit.create(ApiService.class);

    }

    /**
     * ids is sent as one orderIds value, so any separator between ids must already be in the
     * string.
     */
    public Observable<CommData> cancelOrders(String ids) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), "orderIds="
                + ids);
        return headerApi.cancelOrders(body);
    }

    public Observable<Data<OrderDetailsData>> getOrderDetails(String number) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), "orderNumber=" + number);
        return headerApi.getOrderDetail(body);
    }

    /**
     * Returns a raw Observable, so the element type is not checked when it is passed to subscribe;
     * the request carries no body, only the interceptor's headers.
     */
    public Observable getCurrentOrder() {
        return headerApi.getOrders();
    }

    /**
     * Raw Observable with no body; only the headers added by HeaderInterceptor accompany the
     * request.
     */
    public Observable shareItinerary() {
        return headerApi.shareItinerary();
    }

    /**
     * Several route ids travel as one routeIds value, in the string as given.
     */
    public Observable<Data<PassengerNum>> getPassengerNumByRoute(String routeIds) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), "routeIds="
                + routeIds);
        return headerApi.getPassengerMaxNum(body);
    }

    /**
     * Dictionary items are looked up by code, e.g. code C posts dictCode=C.
     */
    public Observable<Data<List<Query>>> getDictItems(String code) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), "dictCode="
                + code);
        return headerApi.queryDictionary(body);
    }

    /**
     * Unlike the other form calls, this media type has no charset parameter. params must already
     * be a complete form string, as RefreshPresenter builds it.
     */
    public Observable<RefreshData> refreshToken(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                params);
        return headerApi.refreshToken(body);
    }

    /**
     * subscribeOn(io) runs the request off the main thread, and doOnSubscribe logs each start
     * through LogCallAction. Unsubscription also happens on io. observeOn(mainThread) delivers
     * onNext, onError and onCompleted on the Android main thread, so the subscriber can update
     * views. Nothing is returned, so the caller cannot unsubscribe through this method; only the
     * Subscriber itself can.
     */
    public <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber, Observable.Transformer transformer, boolean cancellable) {
        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .doOnSubscribe(new LogCallAction(this))
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Pre-login call through api; e.g. code 42 posts regionCode=42.
     */
    public Observable getRailList(String code) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "regionCode=" + code);
        return api.getRailList(body);
    }

    /**
     * The byte codeType is written in decimal, e.g. type 2 gives phone=<mobile>&codeType=2.
     */
    public Observable<Data<SendCodeData>> sendVerifyCode(String mobile, byte type) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "phone=" + mobile + "&codeType=" + type);
        return api.sendCode(body);
    }

    /**
     * No body; the region list is requested with the token headers attached.
     */
    public Observable<Data<List<ListCity>>> listCities() {
        return headerApi.listCityCarRegions();
    }

    /**
     * Goes through headerApi with no body, so the only identifying data sent is the token header.
     */
    public Observable<CommData> logout() {
        return headerApi.logout();
    }

    /**
     * Goes through api, so this request carries no token header; only phone and the new password
     * are posted.
     */
    public Observable<CommData> resetPassword(String mobile, String password) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "phone=" + mobile + "&password=" + password);
        return api.resetPassword(body);
    }

    /**
     * body must be a ready-made form string; it is posted unchanged.
     */
    public Observable editAddress(String body) {
        RequestBody postBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), body);
        return headerApi.editAddress(postBody);
    }

    /**
     * Calls before login go through api because no token exists yet.
     */
    public Observable<Data<LoginData>> login(String mobile, String password, String source) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "phone=" + mobile + "&password=" + password + "&source=" + source);
        return api.login(body);
    }

    public Observable<Data<PersonalData>> getPersonalInfo() {
        return headerApi.getPassenger();
    }

    /**
     * params is posted unchanged as the form body.
     */
    public Observable<Data<Contacts>> addContact(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                params);
        return headerApi.addContact(body);
    }

    /**
     * Checked through api, before a token exists; e.g. phone 42 and code 1234 post
     * phone=42&code=1234.
     */
    public Observable<CommData> verifySmsCode(String mobile, String code) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "phone=" + mobile + "&code=" + code);
        return api.checkCode(body);
    }

    /**
     * The long id is written in decimal, e.g. 7 gives passengerId=7.
     */
    public Observable listAddresses(long passengerId) {
        RequestBody postBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "passengerId=" + passengerId);
        return headerApi.listAddresses(postBody);
    }

    /**
     * A null sex becomes gender=null because string concatenation prints null. For example, name
     * A, age 30, sex 1 and work W give username=A&age=30&gender=1&work=W.
     */
    public Observable<CommData> updatePassenger(String name, int age, Byte sex, String work) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "username=" + name + "&" + "age=" + age + "&gender=" + sex + "&work=" + work);
        return headerApi.editUser(body);
    }

    /**
     * Pays one order by its numeric id; payOrders below takes an orderIds string instead.
     */
    public Observable payOrder(long id, byte type) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderId=" + id + "&payType=" + type);
        return headerApi.payOrder(body);
    }

    /**
     * tagId is sent as questionId and result as questionResult, e.g. order N1, score 5, tag 3 and
     * result 1 give orderNumber=N1&serviceScore=5&questionId=3&questionResult=1.
     */
    public Observable<Data<Boolean>> submitEvaluation(String orderNumber, int score, long tagId, int result) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderNumber=" + orderNumber + "&serviceScore=" + score
                        + "&questionId=" + tagId + "&questionResult=" + result);
        return headerApi.evaluateOrder(body);
    }

    /**
     * pageNo is sent as "pageNumber".
     */
    public Observable<Data<BusListData<OrderHistoryData>>> getOrderHistory(int type, int pageNo) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "type=" + type + "&pageNumber=" + pageNo);
        return headerApi.getOrderHistory(body);
    }

    /**
     * Doubles are printed by Double.toString, e.g. 116.4 gives lng=116.4; orderId goes under
     * orderNo, not orderNumber.
     */
    public  Observable passengerOnCar(String orderId, double lng, double lat, String address) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderNo=" + orderId + "&lng=" + lng + "&lat=" + lat + "&address=" + address);
        return headerApi.passengerOnCar(body);
    }

    /**
     * BigDecimal values print through toString, so new BigDecimal("39.90") keeps its trailing zero
     * as lat=39.90, and a null coordinate prints as null.
     */
    public Observable<CommData> cancelOrder(String orderId, BigDecimal lng, BigDecimal lat) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderNumber=" + orderId+ "&lng=" + lng + "&lat=" + lat);
        return headerApi.cancelOrder(body);
    }

    /**
     * Null Byte fields become the text "null".
     */
    public Observable<Data<OrderNumber>> createOrder(String startAddress, double startLat, double startLng, String endAddress,
                                       String endAddressName, double endLat, double endLng,
                                       long contactId, Byte type, String regionCode, Byte vehicleType,
                                       long appointTime, int passengers, long routeId) {
        // Fields are joined in a fixed order. appointTime goes as appointmentTime and passengers
        // as passengerNum, while startAddress and endAddress fill startPoint and endPoint.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
        "startPoint=" + startAddress + "&startLat=" + startLat + "&startLng=" + startLng + "&endPoint=" + endAddress +
                "&endPointName=" + endAddressName + "&endLat=" + endLat + "&endLng=" + endLng + "&contactId=" + contactId + "&type=" + type +
                "&regionCode=" + regionCode + "&vehicleType=" + vehicleType + "&appointmentTime=" + appointTime + "&passengerNum=" + passengers + "&routeId=" + routeId);
        return headerApi.saveOrder(body);

    }


    /**
     * The start and end region codes travel as separate fields.
     */
    public Observable saveCityOrder(String startAddress, double startLat, double startLng, String startCode, String endAddress,
                                  double endLat, double endLng, String endCode,
                                  long contactId, Byte type,  Byte vehicleType,
                                  long appointTime, int passengers, String routeIds) {
        // Unlike createOrder, this sends routeIds as a string and has no endPointName or
        // regionCode field.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
        "startPoint=" + startAddress + "&startLat=" + startLat + "&startLng=" + startLng + "&startRegionCode=" + startCode + "&endPoint=" + endAddress +
                 "&endLat=" + endLat + "&endLng=" + endLng + "&endRegionCode=" + endCode + "&contactId=" + contactId + "&type=" + type +
                  "&vehicleType=" + vehicleType + "&appointmentTime=" + appointTime + "&passengerNum=" + passengers + "&routeIds=" + routeIds);
        return headerApi.saveCityOrder(body);
    }

    public Observable<Data<List<OrderPriceData>>> queryFareEstimate(EstimateFareQuery query) {
        // Serialized with a default Gson, so fields that are null in query are left out of the
        // JSON; this is the only method here that posts JSON.
        Gson gson = new Gson();
        String json = gson.toJson(query);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        return headerApi.estimateFare(body);
    }


    /**
     * alarmType is sent under the key "encrypt".
     */
    public Observable<CommData> reportAlarm(String position, double lng, double lat, Byte alarmType) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "alarmPosition=" + position + "&alarmLongitude=" + lng + "&alarmLatitude=" + lat + "&encrypt=" + alarmType);
        return headerApi.sendFastWarning(body);
    }

    public Observable<Data<BusListData<Shifts>>> getShifts(String startCityCode, String endCityCode, String date, int pageNo) {
        // date is sent as given under queryDate; no format is applied here.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "departureRegion=" + startCityCode + "&destinationRegion=" + endCityCode +
                "&queryDate=" + date + "&pageNumber=" + pageNo);
        return headerApi.getRouteByDate(body);
    }

    public Observable listContacts(long passengerId, byte type) {
        // The byte type is written in decimal, e.g. passengerId 7 and type 1 give
        // passengerId=7&type=1.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "passengerId=" + passengerId + "&type=" + type);
        return headerApi.listContacts(body);
    }

    public Observable updateContact(long id, String phone, String nickname) {
        // The phone number goes under the key iphone and nickname under name.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "id=" + id + "&iphone=" + phone + "&name=" + nickname);
        return headerApi.editContact(body);
    }

    public Observable deleteContact(long id) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "id=" + id);
        return headerApi.removeContact(body);
    }

    /**
     * Pays by an orderIds string rather than a single numeric id, using the payCity endpoint.
     */
    public Observable payOrders(String ids, byte type) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderIds=" + ids + "&payType=" + type);
        return headerApi.payCity(body);
    }

    public Observable getLevels(int level) {
        // Fetched through api, so it is sent without the token headers; e.g. level 2 posts
        // level=2.
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "level=" + level);
        return api.queryRegions(body);
    }

    /**
     * The body is sent with the form content type, not JSON.
     */
    public Observable addAddress(String json) {
        RequestBody postBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), json);
        return headerApi.addAddress(postBody);
    }

    /**
     * The number goes under orderNo, while cancelOrder uses orderNumber.
     */
    public Observable<Data<OrderCancelPreVo>> getOrderCancelInfo(String number) {
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                "orderNo=" + number);
        return headerApi.previewCancelOrder(body);
    }

    /**
     * The id is passed straight to ApiService with no body built here.
     */
    public Observable getDriverPosition(long orderId) {
        return headerApi.getDriverPosition(orderId);
    }
}
