CREATE TABLE comm_data_hospital_type (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	hospital_type_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
