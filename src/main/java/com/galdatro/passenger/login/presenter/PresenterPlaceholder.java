package com.galdatro.passenger.login.presenter;

//占位符
class PresenterPlaceholder {
}
