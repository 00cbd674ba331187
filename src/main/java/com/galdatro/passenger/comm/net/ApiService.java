/*
 * Declares the passenger app's HTTP endpoints as a Retrofit interface, covering account and login,
 * saved addresses and contacts, routes and orders, fares, payment and driver tracking. Each method
 * returns an RxJava 1 Observable, and with Retrofit's Rx adapter the request runs only when
 * something subscribes. Results come wrapped in Data<T> when there is a payload and in CommData
 * when there is none. POST bodies are prebuilt okhttp RequestBody objects, so each caller chooses
 * the encoding and content type.
 */
package com.galdatro.passenger.comm.net;

import com.galdatro.passenger.city.CityEntity;
import com.galdatro.passenger.model.address.Address;
import com.galdatro.passenger.model.address.AllAddress;
import com.galdatro.passenger.model.base.BusListData;
import com.galdatro.passenger.model.base.CommData;
import com.galdatro.passenger.model.base.Data;
import com.galdatro.passenger.model.base.GeoFenceData;
import com.galdatro.passenger.model.base.RefreshData;
import com.galdatro.passenger.model.city.ListCity;
import com.galdatro.passenger.model.contacts.Contacts;
import com.galdatro.passenger.model.login.LoginData;
import com.galdatro.passenger.model.login.SendCodeData;
import com.galdatro.passenger.model.order.OrderCancelPreVo;
import com.galdatro.passenger.model.order.OrderDetailsData;
import com.galdatro.passenger.model.order.OrderHistoryData;
import com.galdatro.passenger.model.order.OrderNumber;
import com.galdatro.passenger.model.order.OrderPriceData;
import com.galdatro.passenger.model.order.Position;
import com.galdatro.passenger.model.passenger.PassengerNum;
import com.galdatro.passenger.model.personal.PersonalData;
import com.galdatro.passenger.model.shifts.Shifts;
import com.galdatro.passenger.pay.model.PayMethodData;

import okhttp3.RequestBody;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST(value = "user/login")
    Observable<Data<LoginData>> login(@Body RequestBody requestBody);

    /**
     * Its result is RefreshData itself rather than a Data<...> wrapper like the other calls with a
     * payload.
     */
    @POST(value = "sys/refreshToken")
    Observable<RefreshData> refreshToken(@Body RequestBody requestBody);

    @POST(value = "user/sendCode")
    Observable<Data<SendCodeData>> sendCode(@Body RequestBody requestBody);

    @POST(value = "user/registe")
    Observable<CommData> register(@Body RequestBody requestBody);

    @POST(value = "user/getPassenger")
    Observable<Data<PersonalData>> getPassenger();

    @POST(value = "user/edit")
    Observable<CommData> editUser(@Body RequestBody requestBody);

	@POST(value="user/resetPassword")
	Observable<CommData> resetPassword(@Body RequestBody requestBody);

    @POST(value = "user/logout")
    Observable<CommData> logout();

    @POST(value = "user/checkCode")
    Observable<CommData> checkCode(@Body RequestBody requestBody);

    @POST(value = "user/address/add")
    Observable<Data<Address>> addAddress(@Body RequestBody requestBody);

    @POST(value = "user/address/listAll")
    Observable<Data<AllAddress>> listAddresses(@Body RequestBody requestBody);

    @POST(value = "user/address/edit")
    Observable<CommData> editAddress(@Body RequestBody requestBody);

    @POST(value = "user/contact/add")
    Observable<Data<Contacts>> addContact(@Body RequestBody requestBody);

    @POST(value = "user/contact/list")
    Observable<Data<List<Contacts>>> listContacts(@Body RequestBody requestBody);

    @POST(value = "user/contact/edit")
    Observable<CommData> editContact(@Body RequestBody requestBody);

    @POST(value = "user/contact/remove")
    Observable<CommData> removeContact(@Body RequestBody requestBody);

    /**
     * Paged results come as Data<BusListData<...>>, as getOrderHistory's do, while getOrders
     * returns a plain list.
     */
    @POST(value = "trade/order/getRouteByDate")
    Observable<Data<BusListData<Shifts>>> getRouteByDate(@Body RequestBody requestBody);

    @POST(value = "trade/order/saveOrder")
    Observable<Data<OrderNumber>> saveOrder(@Body RequestBody requestBody);

    @POST(value = "trade/order/getOrder")
    Observable<Data<List<OrderHistoryData>>> getOrders();

    @POST(value = "trade/order/history")
    Observable<Data<BusListData<OrderHistoryData>>> getOrderHistory(@Body RequestBody requestBody);

    @POST(value = "trade/order/detail")
    Observable<Data<OrderDetailsData>> getOrderDetail(@Body RequestBody requestBody);

    @POST(value = "trade/evaluate/evaluateOrder")
    Observable<Data<Boolean>> evaluateOrder(@Body RequestBody requestBody);

    @POST(value = "trade/order/cancelOrder")
    Observable<CommData> cancelOrder(@Body RequestBody requestBody);

    @POST(value = "trade/order/cancelOrders")
    Observable<CommData> cancelOrders(@Body RequestBody requestBody);

    @GET(value = "position/app/queryDriverPosition")
    Observable<Data<Position>> getDriverPosition(@Query(value = "orderId") long orderId);

    @POST(value = "position/app/estimatedFare")
    Observable<Data<List<OrderPriceData>>> estimateFare(@Body RequestBody requestBody);

    @GET(value = "position/app/listCityCarRegion")
    Observable<Data<List<ListCity>>> listCityCarRegions();

    @POST(value = "trade/order/cancelOrderPre")
    Observable<Data<OrderCancelPreVo>> previewCancelOrder(@Body RequestBody requestBody);

    /**
     * The model type is written out in full because the imported name Query already means
     * Retrofit's annotation.
     */
    @POST(value = "trade/dictionary/queryDictionaryInfo")
    Observable<Data<List<com.galdatro.passenger.model.query.Query>>> queryDictionary(@Body RequestBody requestBody);

    @POST(value = "trade/dictionary/queryRegion")
    Observable<Data<List<CityEntity>>> queryRegions(@Body RequestBody requestBody);

    @POST(value = "trade/order/pay")
    Observable<Data<PayMethodData>> payOrder(@Body RequestBody requestBody);

    @POST(value = "trade/order/payCity")
    Observable<Data<PayMethodData>> payCity(@Body RequestBody requestBody);

    @POST(value = "trade/route/getPassengerMaxNum")
    Observable<Data<PassengerNum>> getPassengerMaxNum(@Body RequestBody requestBody);

    @POST(value = "trade/route/getRailList")
    Observable<Data<List<GeoFenceData>>> getRailList(@Body RequestBody requestBody);

    /**
     * This returns a List<Long> of ids, whereas saveOrder returns a single OrderNumber.
     */
    @POST(value = "trade/order/saveCityOrder")
    Observable<Data<List<Long>>> saveCityOrder(@Body RequestBody requestBody);

    @POST(value = "trade/warning/fastWarning")
    Observable<CommData> sendFastWarning(@Body RequestBody requestBody);

    @POST(value = "trade/order/passengerOnCar")
    Observable<CommData> passengerOnCar(@Body RequestBody requestBody);

    /**
     * It uses raw Data with no type argument, so the payload's type is not fixed by this
     * declaration.
     */
    @POST(value = "trade/order/shareItiner")
    Observable<Data> shareItinerary();
}
