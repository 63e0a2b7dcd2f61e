CREATE TABLE comm_data_medical_title (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	medical_title_name VARCHAR(255),
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
