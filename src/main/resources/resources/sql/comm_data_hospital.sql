CREATE TABLE comm_data_hospital (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	hospital_name_for_web VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
