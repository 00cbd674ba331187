/*
 * Holds a price quote: distance, minutes and vehicle type, plus a FareDto that splits the fare
 * into start, mileage, over-mileage, duration and night parts with a total. Both classes only
 * store what their setters receive. Nothing computes totalPrice from the parts or ties FareDto's
 * distance to the outer one.
 */
package com.galdatro.passenger.model.order;

public class OrderPriceData {

	
	private double distance;
	
	private int minutes ;
	
	private int vehicleType;
	
	private FareDto fare;

	
	/**
	 * A non-static inner class, so each FareDto needs an enclosing instance, created as quote.new
	 * FareDto(); code that builds objects through a no-argument constructor alone cannot make one.
	 */
	public class FareDto{
		
		private double distance;
		
		private double durationFare;
		
		private String fareType;
		
		private double startFare;
		
		private double milesFare;
		
		private double overMilesFare;
		
		private double nightFare;
		
		private double totalPrice;

		public double getDistance() {
			return distance;
		}

		public double getDurationFare() {
			return durationFare;
		}

		public String getFareType() {
			return fareType;
		}

		public double getMilesFare() {
			return milesFare;
		}

		public double getNightFare() {
			return nightFare;
		}

		public double getOverMilesFare() {
			return overMilesFare;
		}

		public double getStartFare() {
			return startFare;
		}

		public double getTotalPrice() {
			return totalPrice;
		}

		public void setDistance(double distance) {
			this.distance = distance;
		}

		public void setDurationFare(double durationFare) {
			this.durationFare = durationFare;
		}

		public void setFareType(String fareType) {
			this.fareType = fareType;
		}

		public void setMilesFare(double milesFare) {
			this.milesFare = milesFare;
		}

		public void setNightFare(double nightFare) {
			this.nightFare = nightFare;
		}

		public void setOverMilesFare(double overMilesFare) {
			this.overMilesFare = overMilesFare;
		}

		public void setStartFare(double startFare) {
			this.startFare = startFare;
		}

		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}
		
		
		
	}

	/**
	 * Leaves fare null until setFare is called, so getFare results need a null check.
	 */
	public OrderPriceData() {
		
	}

	public double getDistance() {
		return distance;
	}

	public FareDto getFare() {
		return fare;
	}

	public int getMinutes() {
		return minutes;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setFare(FareDto fare) {
		this.fare = fare;
	}

	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}
	
	
}
