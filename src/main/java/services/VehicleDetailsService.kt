package services

import com.melbevan.weldevex.lib.network.response.AssociationDriverResponse
import com.melbevan.weldevex.lib.network.response.VehicleHealthResponse
import com.melbevan.weldevex.lib.network.response.VehicleImageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** Per-vehicle details read by VehicleInfoRepository: driver, health and image. */
interface VehicleDetailsService {

    @GET("v1/vehicles/{vin}/driver")
    suspend fun fetchDriverInfo(@Path("vin") vin: String): Response<AssociationDriverResponse>

    @GET("v1/vehicles/{vin}/health")
    suspend fun fetchVehicleHealth(@Path("vin") vin: String): Response<VehicleHealthResponse>

    @GET("v1/vehicles/{vin}/image")
    suspend fun fetchVehicleImage(@Path("vin") vin: String): Response<VehicleImageResponse>
}
