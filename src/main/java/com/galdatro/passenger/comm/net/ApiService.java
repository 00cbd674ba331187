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

import d.M;

import g.g_2;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @POST(value = "user/login")
    g_2<Data<LoginData>> login(@Body M requestBody);

    @POST(value = "sys/refreshToken")
    g_2<RefreshData> refreshToken(@Body M requestBody);

    @POST(value = "user/sendCode")
    g_2<Data<SendCodeData>> sendCode(@Body M requestBody);

    @POST(value = "user/registe")
    g_2<CommData> register(@Body M requestBody);

    @POST(value = "user/getPassenger")
    g_2<Data<PersonalData>> getPassenger();

    @POST(value = "user/edit")
    g_2<CommData> editUser(@Body M requestBody);

	@POST(value="user/resetPassword")
	g_2<CommData> resetPassword(@Body M requestBody);

    @POST(value = "user/logout")
    g_2<CommData> logout();

    @POST(value = "user/checkCode")
    g_2<CommData> checkCode(@Body M requestBody);

    @POST(value = "user/address/add")
    g_2<Data<Address>> addAddress(@Body M requestBody);

    @POST(value = "user/address/listAll")
    g_2<Data<AllAddress>> listAddresses(@Body M requestBody);

    @POST(value = "user/address/edit")
    g_2<CommData> editAddress(@Body M requestBody);

    @POST(value = "user/contact/add")
    g_2<Data<Contacts>> addContact(@Body M requestBody);

    @POST(value = "user/contact/list")
    g_2<Data<List<Contacts>>> listContacts(@Body M requestBody);

    @POST(value = "user/contact/edit")
    g_2<CommData> editContact(@Body M requestBody);

    @POST(value = "user/contact/remove")
    g_2<CommData> removeContact(@Body M requestBody);

    @POST(value = "trade/order/getRouteByDate")
    g_2<Data<BusListData<Shifts>>> getRouteByDate(@Body M requestBody);

    @POST(value = "trade/order/saveOrder")
    g_2<Data<OrderNumber>> saveOrder(@Body M requestBody);

    @POST(value = "trade/order/getOrder")
    g_2<Data<List<OrderHistoryData>>> getOrders();

    @POST(value = "trade/order/history")
    g_2<Data<BusListData<OrderHistoryData>>> getOrderHistory(@Body M requestBody);

    @POST(value = "trade/order/detail")
    g_2<Data<OrderDetailsData>> getOrderDetail(@Body M requestBody);

    @POST(value = "trade/evaluate/evaluateOrder")
    g_2<Data<Boolean>> evaluateOrder(@Body M requestBody);

    @POST(value = "trade/order/cancelOrder")
    g_2<CommData> cancelOrder(@Body M requestBody);

    @POST(value = "trade/order/cancelOrders")
    g_2<CommData> cancelOrders(@Body M requestBody);

    @GET(value = "position/app/queryDriverPosition")
    g_2<Data<Position>> getDriverPosition(@Query(value = "orderId") long orderId);

    @POST(value = "position/app/estimatedFare")
    g_2<Data<List<OrderPriceData>>> estimateFare(@Body M requestBody);

    @GET(value = "position/app/listCityCarRegion")
    g_2<Data<List<ListCity>>> listCityCarRegions();

    @POST(value = "trade/order/cancelOrderPre")
    g_2<Data<OrderCancelPreVo>> previewCancelOrder(@Body M requestBody);

    @POST(value = "trade/dictionary/queryDictionaryInfo")
    g_2<Data<List<com.galdatro.passenger.model.query.Query>>> queryDictionary(@Body M requestBody);

    @POST(value = "trade/dictionary/queryRegion")
    g_2<Data<List<CityEntity>>> queryRegions(@Body M requestBody);

    @POST(value = "trade/order/pay")
    g_2<Data<PayMethodData>> payOrder(@Body M requestBody);

    @POST(value = "trade/order/payCity")
    g_2<Data<PayMethodData>> payCity(@Body M requestBody);

    @POST(value = "trade/route/getPassengerMaxNum")
    g_2<Data<PassengerNum>> getPassengerMaxNum(@Body M requestBody);

    @POST(value = "trade/route/getRailList")
    g_2<Data<List<GeoFenceData>>> getRailList(@Body M requestBody);

    @POST(value = "trade/order/saveCityOrder")
    g_2<Data<List<Long>>> saveCityOrder(@Body M requestBody);

    @POST(value = "trade/warning/fastWarning")
    g_2<CommData> sendFastWarning(@Body M requestBody);

    @POST(value = "trade/order/passengerOnCar")
    g_2<CommData> passengerOnCar(@Body M requestBody);

    @POST(value = "trade/order/shareItiner")
    g_2<Data> shareItinerary();
}
